/*
 * Checks the messaging client end to end on an embedded broker. Before each test a fresh sending
 * connection and a fresh receiving connection are made, each with one session, plus a producer on
 * the model change topic. Messages go out through send, which commits the sender's session, so a
 * test only sees committed messages. listen and next turn an asynchronous consumer into a queue
 * that a test can block on for up to ten seconds.
 */
package org.dalritor.communication.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.dalritor.communication.client.impl.jms.ConnectionFactoryProxy;
import org.dalritor.communication.exception.CommunicationException;
import org.dalritor.communication.message.ModelChangeMessage;
import org.dalritor.stubs.KernelStandIn;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Publish and subscribe through the client, between connections made as a caller makes them.
 */
public class ClientTest {
	/**
	 * Shared by all tests of the class; started once before them and stopped once after.
	 */
	private static BrokerService broker;
	private Client client;
	private IDestination<ModelChangeMessage> topic;
	private IConnection sending;
	private IConnection receiving;
	private ISession sender;
	private ISession receiver;
	private IMessageProducer<ModelChangeMessage> producer;

	@BeforeClass
	public static void startBroker() throws Exception {
		broker = KernelStandIn.startBroker();
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		broker.stop();
	}

	@Before
	public void connect() throws CommunicationException {
		client = Client.getClient();
		topic = client.getDestination(ModelChangeMessage.class);
		// Two separate connections, so that a consumer on receiving is not local to messages sent
		// on sending.
		sending = client.newConnectionFactory().createConnection();
		receiving = client.newConnectionFactory().createConnection();
		// Started at once so that consumers made later get deliveries as soon as their listener is
		// set.
		sending.start();
		receiving.start();
		sender = sending.createSession();
		receiver = receiving.createSession();
		producer = sender.createMessageProducer(topic);
	}

	@After
	public void close() throws CommunicationException {
		sending.close();
		receiving.close();
	}

	private void send(String... contents) throws CommunicationException {
		for (String content : contents)
			producer.send(new ModelChangeMessage(content));
		// Sends become visible only on commit, which the rollback test relies on.
		sender.commit();
	}

	private static BlockingQueue<ModelChangeMessage> listen(IMessageConsumer<ModelChangeMessage> consumer) throws CommunicationException {
		BlockingQueue<ModelChangeMessage> received = new LinkedBlockingQueue<ModelChangeMessage>();
		// Each delivered message is appended on the client's delivery thread; the test thread
		// takes it with poll.
		consumer.setMessageListener(received::add);
		return received;
	}

	private static String next(BlockingQueue<ModelChangeMessage> received) throws InterruptedException {
		// Fails the test with a message after ten seconds instead of blocking forever when nothing
		// arrives.
		ModelChangeMessage message = received.poll(10, TimeUnit.SECONDS);
		assertNotNull("no message arrived", message);
		return message.getContent();
	}

	@Test
	public void aCommittedMessageReachesAnotherConnection() throws Exception {
		BlockingQueue<ModelChangeMessage> received = listen(receiver.createMessageConsumer(topic));
		send("hello");
		assertEquals("hello", next(received));
	}

	@Test
	public void aConsumerGetsOnlyWhatItsSelectorMatches() throws Exception {
		BlockingQueue<ModelChangeMessage> all = listen(receiver.createMessageConsumer(topic));
		// The selector reads the delivery mode header; the producer's messages are expected to be
		// persistent, so this consumer should match none while the PERSISTENT one below gets
		// "first".
		IMessageConsumer<ModelChangeMessage> nonPersistent = receiver.createMessageConsumer(topic, "JMSDeliveryMode = 'NON_PERSISTENT'");
		BlockingQueue<ModelChangeMessage> unmatched = listen(nonPersistent);
		BlockingQueue<ModelChangeMessage> matched = listen(receiver.createMessageConsumer(topic, "JMSDeliveryMode = 'PERSISTENT'", false));
		assertEquals("JMSDeliveryMode = 'NON_PERSISTENT'", nonPersistent.getMessageSelector());
		send("first", "second");
		assertEquals("first", next(matched));
		assertEquals("first", next(all));
		assertEquals("second", next(all));
		// Checked only after the other queues have received both messages, so the broker has
		// already dispatched them.
		assertTrue(unmatched.isEmpty());
	}

	@Test
	public void aNoLocalConsumerDoesNotGetWhatItsConnectionSends() throws Exception {
		// Two consumers on the sending connection, one with noLocal and one without, and a noLocal
		// one on the receiving connection; the last still gets every message because they come
		// from a different connection.
		BlockingQueue<ModelChangeMessage> local = listen(sender.createMessageConsumer(topic, false));
		BlockingQueue<ModelChangeMessage> noLocal = listen(sender.createMessageConsumer(topic, true));
		BlockingQueue<ModelChangeMessage> remote = listen(receiver.createMessageConsumer(topic, true));
		send("first", "second");
		assertEquals("first", next(remote));
		assertEquals("first", next(local));
		assertEquals("second", next(local));
		assertTrue(noLocal.isEmpty());
	}

	@Test
	public void aRolledBackMessageIsNotDelivered() throws Exception {
		BlockingQueue<ModelChangeMessage> received = listen(receiver.createMessageConsumer(topic));
		producer.send(new ModelChangeMessage("dropped"));
		// Rollback discards the uncommitted "dropped"; had it been delivered it would arrive
		// before "kept" and fail the assertion.
		sender.rollback();
		send("kept");
		assertEquals("kept", next(received));
		// poll without a timeout returns null at once when the queue is empty.
		assertNull(received.poll());
	}

	@Test
	public void aDurableSubscriptionKeepsMessagesUntilUnsubscribed() throws Exception {
		try {
			// Connections from client.newConnectionFactory carry no client ID, so a durable
			// subscription on them must fail with CommunicationException.
			receiver.createDurableMessageConsumer(topic, "no client id");
			fail("a durable subscriber was made without client id");
		} catch (CommunicationException expected) {
		}

		// A factory of its own on the broker's first transport connector with a fixed client ID;
		// setTrustAllPackages lets ActiveMQ deserialize the message classes.
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(broker.getTransportConnectors().get(0).getConnectUri());
		factory.setClientID("durable-test");
		factory.setTrustAllPackages(true);
		IConnection durable = new ConnectionFactoryProxy(factory).createConnection();
		durable.start();
		ISession session = durable.createSession();
		// Creating and at once closing the consumer registers the durable subscription "lamps"
		// with nobody listening, so the broker keeps "while away" for it.
		session.createDurableMessageConsumer(topic, "lamps").close();
		send("while away");
		IMessageConsumer<ModelChangeMessage> consumer = session.createDurableMessageConsumer(topic, "lamps");
		assertEquals("while away", next(listen(consumer)));
		// The commit acknowledges the received message in the transacted session, so the
		// subscription does not hand it out again.
		session.commit();
		consumer.close();

		// Unsubscribing drops the subscription, so "after unsubscribe" is kept for nobody and the
		// new subscription's first message must be "marker".
		session.unsubscribe("lamps");
		send("after unsubscribe");
		BlockingQueue<ModelChangeMessage> received = listen(session.createDurableMessageConsumer(topic, "lamps"));
		send("marker");
		assertEquals("marker", next(received));
		durable.close();
	}
}
