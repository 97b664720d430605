/*
 * Checks that fired rules reach the rule listeners. A BusinessRulesAsyncAccess listens on one
 * started connection, while a session on a second connection publishes BRRuleFired XML as
 * PhysicalActionMessages and commits it. Each listener is a queue's add method, so a test blocks
 * on the queue for up to ten seconds to get a notice. firstListener is registered before every
 * test, and the tests add and remove others.
 */
package org.dalritor.kernel.asyncaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.xml.bind.JAXBContext;

import org.apache.activemq.broker.BrokerService;
import org.dalritor.communication.client.Client;
import org.dalritor.communication.client.IConnection;
import org.dalritor.communication.client.IMessageProducer;
import org.dalritor.communication.client.ISession;
import org.dalritor.communication.message.PhysicalActionMessage;
import org.dalritor.kernel.communication.businessrules.BRMessage;
import org.dalritor.kernel.communication.businessrules.BRRuleFired;
import org.dalritor.kernel.communication.businessrules.BRVariable;
import org.dalritor.stubs.KernelStandIn;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Fired rules, published as physical action messages, reach the rule listeners.
 */
public class BusinessRulesAsyncAccessTest {
	private static BrokerService broker;
	private IConnection listening;
	private IConnection publishing;
	private ISession publisher;
	private IMessageProducer<PhysicalActionMessage> producer;
	private BusinessRulesAsyncAccess rules;
	/**
	 * JUnit makes a new test object per test method, so each test gets a fresh queue and no notice
	 * leaks between tests.
	 */
	private final BlockingQueue<BRMessage> first = new LinkedBlockingQueue<BRMessage>();
	private final IRemoteRuleListener firstListener = first::add;

	@BeforeClass
	public static void startBroker() throws Exception {
		broker = KernelStandIn.startBroker();
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		broker.stop();
	}

	@Before
	public void connect() throws Exception {
		Client client = Client.getClient();
		listening = client.newConnectionFactory().createConnection();
		// Started before the access subscribes so deliveries begin at once; the publishing
		// connection is left unstarted because it only sends.
		listening.start();
		rules = new BusinessRulesAsyncAccess(client, listening.createSession());
		rules.addRuleListener(firstListener);
		publishing = client.newConnectionFactory().createConnection();
		publisher = publishing.createSession();
		producer = publisher.createMessageProducer(client.getDestination(PhysicalActionMessage.class));
	}

	@After
	public void close() throws Exception {
		listening.close();
		publishing.close();
	}

	private void publish(String content) throws Exception {
		producer.send(new PhysicalActionMessage(content));
		publisher.commit();
	}

	/**
	 * Marshals a one-variable BRRuleFired to the XML that is published, e.g. rule("lightsOn",
	 * "brightness", 80) gives rule lightsOn in document "home rules" with brightness = 80.
	 */
	private static String rule(String ruleName, String variableName, Object literalValue) throws Exception {
		BRRuleFired fired = new BRRuleFired();
		fired.setRuleName(ruleName);
		fired.setDocumentName("home rules");
		BRVariable variable = new BRVariable();
		variable.setVariableName(variableName);
		variable.setLiteralValue(literalValue);
		fired.getVariables().add(variable);
		StringWriter xml = new StringWriter();
		JAXBContext.newInstance(BRRuleFired.class).createMarshaller().marshal(fired, xml);
		return xml.toString();
	}

	private static BRRuleFired next(BlockingQueue<BRMessage> notifications) throws InterruptedException {
		BRMessage notification = notifications.poll(10, TimeUnit.SECONDS);
		assertNotNull("no rule arrived", notification);
		// The cast fails the test if a notice of another BRMessage type arrives.
		return (BRRuleFired) notification;
	}

	@Test
	public void firedRulesReachEachListenerUntilItIsRemoved() throws Exception {
		BlockingQueue<BRMessage> second = new LinkedBlockingQueue<BRMessage>();
		IRemoteRuleListener secondListener = second::add;
		rules.addRuleListener(secondListener);
		publish(rule("lightsOn", "brightness", 80));
		for (BlockingQueue<BRMessage> notifications : Arrays.asList(first, second)) {
			BRRuleFired fired = next(notifications);
			assertEquals("lightsOn", fired.getRuleName());
			assertEquals("home rules", fired.getDocumentName());
			assertEquals("brightness", fired.getVariables().get(0).getVariableName());
			// The literal comes back as the Integer 80, so its type survives the XML round trip.
			assertEquals(80, fired.getVariables().get(0).getLiteralValue());
		}

		rules.removeRuleListener(secondListener);
		publish(rule("lightsOff", "brightness", 0));
		assertEquals("lightsOff", next(first).getRuleName());
		assertTrue(second.isEmpty());
	}

	@Test
	public void contentThatIsNoRuleIsDropped() throws Exception {
		// Well-formed XML that is no rule and text that is no XML are published ahead of a real
		// rule; first then gets only lightsOn, so neither produced a notice or stopped later
		// deliveries.
		publish("<lamp>on</lamp>");
		publish("not XML");
		publish(rule("lightsOn", "room", "kitchen"));
		assertEquals("lightsOn", next(first).getRuleName());
		assertTrue(first.isEmpty());
	}
}
