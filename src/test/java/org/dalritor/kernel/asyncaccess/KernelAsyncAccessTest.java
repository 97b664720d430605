/*
 * Runs each Kernel access job through the KernelAsyncAccess singleton against KernelStandIn on an
 * embedded broker. One class-wide listener pushes every model change into the static queue
 * changes, which is cleared before each test. next takes the following change and checks its type
 * and instance, so every update in a test must be matched by a next call in arrival order, or
 * later checks read the wrong change. Query methods return their answers directly, so lists and
 * values are read right after the change that confirms an update.
 */
package org.dalritor.kernel.asyncaccess;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.xml.bind.JAXBContext;

import org.apache.activemq.broker.BrokerService;
import org.dalritor.communication.client.Client;
import org.dalritor.communication.client.IConnection;
import org.dalritor.communication.client.ISession;
import org.dalritor.communication.message.ModelActionMessage;
import org.dalritor.kernel.communication.modelaction.MAExecuteAction;
import org.dalritor.kernel.communication.modelaction.MAMessage;
import org.dalritor.kernel.communication.modelchange.MCFunctionalPropertyChanged;
import org.dalritor.kernel.communication.modelchange.MCInstanceCreated;
import org.dalritor.kernel.communication.modelchange.MCInstanceRemoved;
import org.dalritor.kernel.communication.modelchange.MCMessage;
import org.dalritor.kernel.communication.modelchange.MCPropertyValueAdded;
import org.dalritor.kernel.communication.modelchange.MCPropertyValueAddedAt;
import org.dalritor.kernel.communication.modelchange.MCPropertyValueRemoved;
import org.dalritor.kernel.communication.modelchange.MCPropertyValueRemovedAt;
import org.dalritor.kernel.communication.modelupdate.InstanceReference;
import org.dalritor.kernel.communication.modelupdate.InstanceValue;
import org.dalritor.kernel.communication.modelupdate.LiteralValue;
import org.dalritor.kernel.communication.modelupdate.MUUpdateInstance;
import org.dalritor.kernel.communication.queryanswer.QAInstanceDescription;
import org.dalritor.kernel.communication.queryanswer.QAPropertyValues;
import org.dalritor.kernel.communication.queryanswer.QAValue;
import org.dalritor.stubs.KernelStandIn;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Kernel access jobs, through KernelAsyncAccess as a caller uses it, against the stand-in
 * Kernel on an embedded broker.
 */
public class KernelAsyncAccessTest {
	private static BrokerService broker;
	/**
	 * One access shared by all tests; instances made by earlier tests stay, so each test uses ids
	 * of its own.
	 */
	private static KernelAsyncAccess kernel;
	private static final BlockingQueue<MCMessage> changes = new LinkedBlockingQueue<MCMessage>();

	@BeforeClass
	public static void connect() throws Exception {
		try {
			// With no broker, getAsyncAccess throws, and the failure is not kept: once the broker
			// is up the next call connects.
			KernelAsyncAccess.getAsyncAccess();
			fail("connected with no broker");
		} catch (RuntimeException expected) {
			// the next call tries again
		}
		broker = KernelStandIn.startBroker();
		// The KernelStandIn answers updates and queries on the broker and must exist before any
		// request is sent.
		new KernelStandIn(Client.getClient());
		kernel = KernelAsyncAccess.getAsyncAccess();
		assertSame(kernel, KernelAsyncAccess.getAsyncAccess());
		// Registered once for the class, so changes from every test flow into the one queue.
		kernel.addModelListener(changes::add);
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		broker.stop();
	}

	@Before
	public void forgetChanges() {
		// Drops any change an earlier test left unread, so next starts at this test's first
		// change.
		changes.clear();
	}

	private static <T extends MCMessage> T next(Class<T> type, String instanceId) throws InterruptedException {
		MCMessage change = changes.poll(10, TimeUnit.SECONDS);
		assertNotNull("no change arrived", change);
		// The classes are compared exactly, so a subclass of the expected type fails too.
		assertEquals(type, change.getClass());
		assertEquals(instanceId, change.getInstanceId());
		return type.cast(change);
	}

	private static void create(String conceptId, String instanceId) throws InterruptedException {
		kernel.createInstance(conceptId, instanceId);
		// Waiting for the creation notice confirms the instance exists before the next call and
		// takes the notice off the queue.
		next(MCInstanceCreated.class, instanceId);
	}

	private static LiteralValue literal(Object value) {
		LiteralValue literal = new LiteralValue();
		literal.setValue(value);
		return literal;
	}

	private static InstanceReference reference(String instanceId) {
		InstanceReference reference = new InstanceReference();
		reference.setInstanceId(instanceId);
		return reference;
	}

	/**
	 * Each property as "id TYPE [values]".
	 */
	private static List<String> properties(QAInstanceDescription instance) {
		List<String> properties = new ArrayList<String>();
		for (QAPropertyValues property : instance.getPropertyValues()) {
			List<Object> values = new ArrayList<Object>();
			for (QAValue value : property.getValues())
				values.add(value.getElementValue() != null ? value.getElementValue() : value.getLiteralValue());
			// E.g. "tags SET [a, lamp]".
			properties.add(property.getPropertyId() + " " + property.getPropertyType() + " " + values);
		}
		return properties;
	}

	@Test
	public void createsAndRemovesInstances() throws Exception {
		kernel.createInstance("Lamp", "lamp1");
		assertEquals("Lamp", next(MCInstanceCreated.class, "lamp1").getConceptId());
		assertTrue(kernel.getInstances().contains("lamp1"));
		kernel.removeInstance("lamp1");
		assertEquals("Lamp", next(MCInstanceRemoved.class, "lamp1").getConceptId());
		assertFalse(kernel.getInstances().contains("lamp1"));
	}

	@Test
	public void creatingWithoutAnIdThrowsAndSendsNothing() throws Exception {
		List<String> before = kernel.getInstances();
		try {
			// A null id throws NullPointerException in the caller's thread before anything is
			// sent.
			kernel.createInstance("Lamp", null);
			fail("created an instance without id");
		} catch (NullPointerException expected) {
		}
		// the next change to arrive is the one made after
		create("Lamp", "marker");
		List<String> after = kernel.getInstances();
		after.remove("marker");
		// Apart from marker, the list is the same as before, so the failed call created nothing.
		assertEquals(before, after);
	}

	@Test
	public void setsFunctionalPropertiesInAllThreeForms() throws Exception {
		create("Lamp", "lamp2");
		create("Room", "hall");
		kernel.setPropertyValue("lamp2", "colour", literal("red"));
		assertEquals("red", next(MCFunctionalPropertyChanged.class, "lamp2").getLiteralValue());
		// The four-argument form takes a concept id as well; with a reference, the change reports
		// the referenced id "hall" as element value.
		kernel.setPropertyValue("lamp2", "Room", "room", reference("hall"));
		MCFunctionalPropertyChanged room = next(MCFunctionalPropertyChanged.class, "lamp2");
		assertEquals("room", room.getPropertyId());
		assertEquals("hall", room.getElementValue());
		// The third update of colour replaces red by blue; a functional property keeps one value,
		// as the listing below shows.
		kernel.setPropertyValueFromFacade("lamp2", "Lamp", "colour", literal("blue"));
		assertEquals("blue", next(MCFunctionalPropertyChanged.class, "lamp2").getLiteralValue());
		// The listing is compared as an ordered list, so the order colour, room is part of what is
		// checked.
		assertEquals(asList("colour FUNCTIONAL [blue]", "room FUNCTIONAL [hall]"),
				properties(kernel.getInstancePropertiesValues("lamp2")));
	}

	@Test
	public void addsRemovesAndRemovesAllValues() throws Exception {
		create("Room", "room1");
		kernel.addPropertyValue("room1", "tags", literal("a"));
		assertEquals("a", next(MCPropertyValueAdded.class, "room1").getLiteralValue());
		// An Integer literal; the removal below matches it by value, and the removal notice gives
		// back the Integer 2.
		kernel.addPropertyValue("room1", "tags", literal(2));
		next(MCPropertyValueAdded.class, "room1");
		kernel.addPropertyValue("room1", "tags", reference("lamp"));
		assertEquals("lamp", next(MCPropertyValueAdded.class, "room1").getElementValue());
		kernel.removePropertyValue("room1", "tags", literal(2));
		assertEquals(2, next(MCPropertyValueRemoved.class, "room1").getLiteralValue());
		// With 2 gone, the SET lists its values in the order they were added: a, lamp.
		assertEquals(asList("tags SET [a, lamp]"), properties(kernel.getInstancePropertiesValues("room1")));

		// Removing all values sends one removal notice per value, in the order held: a, then lamp.
		kernel.removeAllPropertyValues("room1", "tags");
		assertEquals("a", next(MCPropertyValueRemoved.class, "room1").getLiteralValue());
		assertEquals("lamp", next(MCPropertyValueRemoved.class, "room1").getElementValue());
		assertEquals(asList("tags SET []"), properties(kernel.getInstancePropertiesValues("room1")));
	}

	@Test
	public void insertsAndRemovesAtPositions() throws Exception {
		create("Playlist", "list1");
		kernel.addPropertyValue("list1", "songs", literal("a"));
		next(MCPropertyValueAdded.class, "list1");
		kernel.addPropertyValue("list1", "songs", literal("c"));
		next(MCPropertyValueAdded.class, "list1");
		// Position 1 inserts before c, giving [a, b, c]; position 0 then puts start first, giving
		// [start, a, b, c].
		kernel.addPropertyValueAt("list1", "songs", literal("b"), 1);
		assertEquals(Integer.valueOf(1), next(MCPropertyValueAddedAt.class, "list1").getPosition());
		kernel.addPropertyValueAt("list1", "Playlist", "songs", literal("start"), 0);
		assertEquals(Integer.valueOf(0), next(MCPropertyValueAddedAt.class, "list1").getPosition());
		assertEquals(asList("songs LIST [start, a, b, c]"), properties(kernel.getInstancePropertiesValues("list1")));

		// Position 2 of [start, a, b, c] is b; the notice carries both the position and the
		// removed value.
		kernel.removePropertyValueAt("list1", "songs", 2);
		MCPropertyValueRemovedAt removed = next(MCPropertyValueRemovedAt.class, "list1");
		assertEquals(Integer.valueOf(2), removed.getPosition());
		assertEquals("b", removed.getLiteralValue());
		assertEquals(asList("songs LIST [start, a, c]"), properties(kernel.getInstancePropertiesValues("list1")));
	}

	@Test
	public void aRemovedModelListenerHearsNothingMore() throws Exception {
		BlockingQueue<MCMessage> heard = new LinkedBlockingQueue<MCMessage>();
		IRemoteModelChangeListener listener = heard::add;
		kernel.addModelListener(listener);
		create("Lamp", "heard");
		// Both this listener and the class-wide one hear the change; create drains the class-wide
		// queue, and this poll reads the listener's own queue.
		assertEquals("heard", heard.poll(10, TimeUnit.SECONDS).getInstanceId());
		kernel.removeModelListener(listener);
		create("Lamp", "unheard");
		// Checked after create has seen the "unheard" notice on the class-wide queue.
		assertTrue(heard.isEmpty());
	}

	@Test
	public void listenersThatRemoveThemselvesEachHearTheChange() throws Exception {
		BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
		for (String name : asList("first", "second"))
			kernel.addModelListener(new IRemoteModelChangeListener() {
				@Override
				public void onModelChange(MCMessage change) {
					heard.add(name);
					// Each listener removes itself while the change is being dispatched; both must
					// still hear it, so a removal during notification neither skips the other
					// listener nor breaks the dispatch.
					kernel.removeModelListener(this);
				}
			});
		create("Lamp", "once");
		List<String> names = new ArrayList<String>();
		// The dispatch order is not checked: both names are polled and compared with containsAll.
		for (int i = 0; i < 2; i++)
			names.add(heard.poll(10, TimeUnit.SECONDS));
		assertTrue(names.toString(), names.containsAll(asList("first", "second")));
		create("Lamp", "twice");
		assertTrue(heard.isEmpty());
	}

	@Test
	public void listsTheInstances() throws Exception {
		create("Lamp", "listed1");
		create("Room", "listed2");
		List<String> instances = kernel.getInstances();
		assertTrue(instances.toString(), instances.contains("listed1") && instances.contains("listed2"));
	}

	@Test
	public void listsTheInstancesWithTheirValues() throws Exception {
		create("Lamp", "lamp3");
		kernel.setPropertyValue("lamp3", "colour", literal("green"));
		next(MCFunctionalPropertyChanged.class, "lamp3");
		QAInstanceDescription lamp = null;
		// Instances from earlier tests are listed as well, so the loop picks lamp3 by id.
		for (QAInstanceDescription instance : kernel.getInstancesWithPropertiesValues())
			if ("lamp3".equals(instance.getInstanceId()))
				lamp = instance;
		assertEquals("Lamp", lamp.getConceptId());
		assertEquals(asList("colour FUNCTIONAL [green]"), properties(lamp));
	}

	@Test
	public void readsOneInstanceAndNullForAnUnknownOne() throws Exception {
		create("Lamp", "lamp4");
		QAInstanceDescription lamp = kernel.getInstancePropertiesValues("lamp4");
		assertEquals("lamp4", lamp.getInstanceId());
		assertEquals("Lamp", lamp.getConceptId());
		assertTrue(lamp.getPropertyValues().isEmpty());
		// An unknown id gives null instead of throwing.
		assertNull(kernel.getInstancePropertiesValues("nowhere"));
	}

	/**
	 * Queries on a session of their own: one whose connection is not started hears no answer,
	 * one that is closed cannot send.
	 */
	@Test(timeout = 10000)
	public void aQueryThatGetsNoAnswerEndsWhenInterruptedOrWhenItCannotBeSent() throws Exception {
		// This connection is never started, so the query's answer is never delivered and the call
		// waits.
		IConnection connection = Client.getClient().newConnectionFactory().createConnection();
		ISession session = connection.createSession();
		KernelAsyncQuery query = new KernelAsyncQuery(Client.getClient(), session);
		Thread caller = Thread.currentThread();
		// After half a second the helper thread interrupts the test thread, which is blocked in
		// the query; the query then returns null instead of waiting on.
		new Thread(() -> {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
			caller.interrupt();
		}).start();
		assertNull(query.getInstancePropertiesValues("lamp4"));

		// On a closed session the request cannot be sent, and getInstances throws instead of
		// waiting; the test's 10 s timeout would catch a wait.
		session.close();
		try {
			query.getInstances();
			fail("a query that could not be sent went on waiting");
		} catch (RuntimeException expected) {
		}
		connection.close();
	}

	@Test
	public void executesActions() throws Exception {
		IConnection connection = Client.getClient().newConnectionFactory().createConnection();
		ISession session = connection.createSession();
		// The consumer's listener is set before the connection starts, so no action message is
		// delivered before it is there.
		BlockingQueue<ModelActionMessage> actions = new LinkedBlockingQueue<ModelActionMessage>();
		session.createMessageConsumer(Client.getClient().getDestination(ModelActionMessage.class)).setMessageListener(actions::add);
		connection.start();
		JAXBContext context = JAXBContext.newInstance(MAMessage.class);

		InstanceValue input = new InstanceValue();
		LiteralValue brightness = literal(80);
		brightness.setPropertyId("brightness");
		input.getProperties().add(brightness);
		kernel.executeAction("switchOn", "lamp5", input);
		// The XML of the action message is read back with JAXB and cast to MAExecuteAction.
		MAExecuteAction action = (MAExecuteAction) context.createUnmarshaller()
				.unmarshal(new StringReader(actions.poll(10, TimeUnit.SECONDS).getContent()));
		assertEquals("switchOn", action.getActionId());
		assertEquals("lamp5", action.getInstanceId());
		LiteralValue received = (LiteralValue) action.getInput().getProperties().get(0);
		assertEquals("brightness", received.getPropertyId());
		// The literal arrives as the Integer 80.
		assertEquals(80, received.getValue());

		MAExecuteAction prebuilt = new MAExecuteAction();
		prebuilt.setActionId("switchOff");
		prebuilt.setConceptId("Lamp");
		// A message built by the caller is sent as it is; fields left unset, like input, are null
		// in the message that arrives.
		kernel.sendModelActionMessage(prebuilt);
		action = (MAExecuteAction) context.createUnmarshaller()
				.unmarshal(new StringReader(actions.poll(10, TimeUnit.SECONDS).getContent()));
		assertEquals("switchOff", action.getActionId());
		assertEquals("Lamp", action.getConceptId());
		assertNull(action.getInput());
		connection.close();
	}

	@Test
	public void sendsAPrebuiltUpdateMessage() throws Exception {
		create("Lamp", "lamp6");
		MUUpdateInstance update = new MUUpdateInstance();
		update.setInstanceId("lamp6");
		InstanceValue updated = new InstanceValue();
		LiteralValue colour = literal("amber");
		colour.setPropertyId("colour");
		updated.getProperties().add(colour);
		update.setUpdatedInstance(updated);
		// The MUUpdateInstance carries the new values as an InstanceValue; setting colour on lamp6
		// comes back as a functional property change.
		kernel.sendModelUpdateMessage(update);
		MCFunctionalPropertyChanged change = next(MCFunctionalPropertyChanged.class, "lamp6");
		assertEquals("colour", change.getPropertyId());
		assertEquals(asList("colour FUNCTIONAL [amber]"), properties(kernel.getInstancePropertiesValues("lamp6")));
	}
}
