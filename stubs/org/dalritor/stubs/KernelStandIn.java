/*
 * Stand-in for the Kernel, the model server at the other end of the topics. The real Kernel is
 * another program and is not part of this project: this small replacement only lets the back end's
 * calls run. It keeps an in-memory model (instances with their concept and, per property, an
 * ordered list of values), applies the model updates it receives and publishes the model changes
 * they make, answers the queries, and prints the actions it is told to execute, since the devices
 * that would execute them are not here. Its main starts an embedded ActiveMQ broker at the URL of
 * jmsjndi.cfg, then the stand-in, and runs until stopped.
 */
package org.dalritor.stubs;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import javax.naming.Context;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.apache.activemq.broker.BrokerService;
import org.apache.commons.beanutils.PropertyUtils;
import org.dalritor.communication.client.Client;
import org.dalritor.communication.client.IConnection;
import org.dalritor.communication.client.IMessageConsumer;
import org.dalritor.communication.client.IMessageProducer;
import org.dalritor.communication.client.ISession;
import org.dalritor.communication.exception.CommunicationException;
import org.dalritor.communication.message.ContentMessage;
import org.dalritor.communication.message.ModelActionMessage;
import org.dalritor.communication.message.ModelChangeMessage;
import org.dalritor.communication.message.ModelUpdateMessage;
import org.dalritor.communication.message.QueryAnswerMessage;
import org.dalritor.communication.message.QueryRequestMessage;
import org.dalritor.framework.logging.Logger;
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
import org.dalritor.kernel.communication.modelupdate.MUAddPropertyValue;
import org.dalritor.kernel.communication.modelupdate.MUAddPropertyValueAt;
import org.dalritor.kernel.communication.modelupdate.MUCreateInstance;
import org.dalritor.kernel.communication.modelupdate.MUFunctionalPropertyChange;
import org.dalritor.kernel.communication.modelupdate.MUMessage;
import org.dalritor.kernel.communication.modelupdate.MURemoveAllPropertyValues;
import org.dalritor.kernel.communication.modelupdate.MURemoveInstance;
import org.dalritor.kernel.communication.modelupdate.MURemovePropertyValue;
import org.dalritor.kernel.communication.modelupdate.MURemovePropertyValueAt;
import org.dalritor.kernel.communication.modelupdate.MUUpdateInstance;
import org.dalritor.kernel.communication.modelupdate.PropertyValue;
import org.dalritor.kernel.communication.queryanswer.QAClose;
import org.dalritor.kernel.communication.queryanswer.QAGetInstancePropertyValues;
import org.dalritor.kernel.communication.queryanswer.QAGetInstances;
import org.dalritor.kernel.communication.queryanswer.QAGetInstancesWithValues;
import org.dalritor.kernel.communication.queryanswer.QAInstanceDescription;
import org.dalritor.kernel.communication.queryanswer.QAMessage;
import org.dalritor.kernel.communication.queryanswer.QAPropertyType;
import org.dalritor.kernel.communication.queryanswer.QAPropertyValues;
import org.dalritor.kernel.communication.queryanswer.QAValue;
import org.dalritor.kernel.communication.queryrequest.QRGetInstancePropertyValues;
import org.dalritor.kernel.communication.queryrequest.QRGetInstances;
import org.dalritor.kernel.communication.queryrequest.QRGetInstancesWithValues;
import org.dalritor.kernel.communication.queryrequest.QRMessage;

/**
 * Runs as a listener on one session: the constructor creates producers for model changes and query
 * answers, then registers consumers that unmarshal each model update, query request and model
 * action with JAXB and hand it to update, answer or act, committing the shared session after each
 * message even when handling throws. Updates edit the instances map, and each change they apply is
 * marshalled and sent as a model change carrying the instance's concept, which is why an instance
 * removal is published before its entry is dropped. Queries for all instances stream one answer
 * per instance and end with a close answer, while a query for one instance gets a single answer
 * and no close.
 */
public class KernelStandIn {

	public static void main(String[] args) throws Exception {
		BrokerService broker = startBroker();
		new KernelStandIn(Client.getClient());
		System.out.println("Kernel stand-in ready on " + broker.getTransportConnectors().get(0).getUri());
		broker.waitUntilStopped();
	}

	/**
	 * Starts an embedded broker, not persistent and without JMX, at the provider URL of
	 * jmsjndi.cfg.
	 */
	public static BrokerService startBroker() throws Exception {
		Properties settings = new Properties();
		try (InputStream in = KernelStandIn.class.getClassLoader().getResourceAsStream("jmsjndi.cfg")) {
			settings.load(in);
		}
		BrokerService broker = new BrokerService();
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector(settings.getProperty(Context.PROVIDER_URL));
		broker.start();
		return broker;
	}

	private interface Handler {
		void handle(Object message) throws Exception;
	}

	private final Logger log = new Logger(this);
	private final JAXBContext changeContext = JAXBContext.newInstance(MCMessage.class);
	private final JAXBContext answerContext = JAXBContext.newInstance(QAMessage.class);
	private final ISession session;
	private final IMessageProducer<ModelChangeMessage> changeProducer;
	private final IMessageProducer<QueryAnswerMessage> answerProducer;
	private final Map<String, Instance> instances = new LinkedHashMap<String, Instance>();

	/**
	 * Connects through the client with a connection and session of its own and starts listening.
	 */
	public KernelStandIn(Client client) throws CommunicationException, JAXBException {
		IConnection connection = client.newConnectionFactory().createConnection();
		session = connection.createSession();
		changeProducer = session.createMessageProducer(client.getDestination(ModelChangeMessage.class));
		answerProducer = session.createMessageProducer(client.getDestination(QueryAnswerMessage.class));
		listen(client, ModelUpdateMessage.class, MUMessage.class, message -> update((MUMessage) message));
		listen(client, QueryRequestMessage.class, QRMessage.class, message -> answer((QRMessage) message));
		listen(client, ModelActionMessage.class, MAMessage.class, message -> act((MAMessage) message));
		connection.start();
	}

	/**
	 * Each message is unmarshalled and handled, then the session is committed; a message that
	 * cannot be handled is logged and dropped.
	 */
	private <M extends ContentMessage> void listen(Client client, Class<M> type, Class<?> root, Handler handler)
			throws CommunicationException, JAXBException {
		JAXBContext context = JAXBContext.newInstance(root);
		IMessageConsumer<M> consumer = session.createMessageConsumer(client.getDestination(type));
		consumer.setMessageListener(message -> {
			try {
				try {
					handler.handle(context.createUnmarshaller().unmarshal(new StringReader(message.getContent())));
				} finally {
					session.commit();
				}
			} catch (Exception e) {
				log.error("Could not handle a #0", e, type.getSimpleName());
			}
		});
	}

	private void update(MUMessage message) throws Exception {
		String id = message.getInstanceId() != null ? message.getInstanceId() : message.getFacadeId();
		if (message instanceof MUCreateInstance) {
			instances.put(id, new Instance(message.getConceptId()));
			publish(new MCInstanceCreated(), id);
			return;
		}
		Instance instance = instances.get(id);
		if (instance == null)
			throw new IllegalArgumentException("unknown instance " + id);
		if (message instanceof MURemoveInstance) {
			publish(new MCInstanceRemoved(), id);
			instances.remove(id);
		} else if (message instanceof MUFunctionalPropertyChange) {
			MUFunctionalPropertyChange change = (MUFunctionalPropertyChange) message;
			setFunctional(id, change.getPropertyId(), change.getValue());
		} else if (message instanceof MUUpdateInstance) {
			for (PropertyValue value : ((MUUpdateInstance) message).getUpdatedInstance().getProperties())
				setFunctional(id, value.getPropertyId(), value);
		} else if (message instanceof MUAddPropertyValue) {
			MUAddPropertyValue add = (MUAddPropertyValue) message;
			Value value = new Value(add.getValue());
			instance.property(add.getPropertyId()).values.add(value);
			publish(new MCPropertyValueAdded(), id, add.getPropertyId(), value, null);
		} else if (message instanceof MUAddPropertyValueAt) {
			MUAddPropertyValueAt add = (MUAddPropertyValueAt) message;
			Property property = instance.property(add.getPropertyId());
			Value value = new Value(add.getValue());
			property.values.add(add.getPosition(), value);
			property.type = QAPropertyType.LIST;
			publish(new MCPropertyValueAddedAt(), id, add.getPropertyId(), value, add.getPosition());
		} else if (message instanceof MURemovePropertyValue) {
			MURemovePropertyValue remove = (MURemovePropertyValue) message;
			Value value = new Value(remove.getValue());
			if (instance.property(remove.getPropertyId()).values.remove(value))
				publish(new MCPropertyValueRemoved(), id, remove.getPropertyId(), value, null);
		} else if (message instanceof MURemovePropertyValueAt) {
			MURemovePropertyValueAt remove = (MURemovePropertyValueAt) message;
			Property property = instance.property(remove.getPropertyId());
			Value value = property.values.remove((int) remove.getPosition());
			property.type = QAPropertyType.LIST;
			publish(new MCPropertyValueRemovedAt(), id, remove.getPropertyId(), value, remove.getPosition());
		} else if (message instanceof MURemoveAllPropertyValues) {
			MURemoveAllPropertyValues remove = (MURemoveAllPropertyValues) message;
			Property property = instance.property(remove.getPropertyId());
			for (Value value : property.values)
				publish(new MCPropertyValueRemoved(), id, remove.getPropertyId(), value, null);
			property.values.clear();
		}
	}

	private void setFunctional(String id, String propertyId, PropertyValue newValue) throws Exception {
		Property property = instances.get(id).property(propertyId);
		Value value = new Value(newValue);
		property.values.clear();
		property.values.add(value);
		property.type = QAPropertyType.FUNCTIONAL;
		publish(new MCFunctionalPropertyChanged(), id, propertyId, value, null);
	}

	/**
	 * Publishes a value change; the MC* classes share these properties but no type that holds them.
	 */
	private void publish(MCMessage change, String id, String propertyId, Value value, Integer position) throws Exception {
		PropertyUtils.setProperty(change, "propertyId", propertyId);
		PropertyUtils.setProperty(change, "elementValue", value.element);
		PropertyUtils.setProperty(change, "literalValue", value.literal);
		if (position != null)
			PropertyUtils.setProperty(change, "position", position);
		publish(change, id);
	}

	private void publish(MCMessage change, String id) throws Exception {
		change.setInstanceId(id);
		change.setConceptId(instances.get(id).conceptId);
		changeProducer.send(new ModelChangeMessage(write(changeContext, change)));
	}

	private void answer(QRMessage request) throws Exception {
		if (request instanceof QRGetInstances) {
			for (String id : instances.keySet()) {
				QAGetInstances answer = new QAGetInstances();
				answer.setInstanceId(id);
				send(answer, request);
			}
			send(new QAClose(), request);
		} else if (request instanceof QRGetInstancesWithValues) {
			for (String id : instances.keySet()) {
				QAGetInstancesWithValues answer = new QAGetInstancesWithValues();
				answer.setInstance(describe(id));
				send(answer, request);
			}
			send(new QAClose(), request);
		} else if (request instanceof QRGetInstancePropertyValues) {
			QAGetInstancePropertyValues answer = new QAGetInstancePropertyValues();
			answer.setInstance(describe(((QRGetInstancePropertyValues) request).getInstanceId()));
			send(answer, request);
		}
	}

	/**
	 * The description of an instance; an empty one, without id, for an unknown instance.
	 */
	private QAInstanceDescription describe(String id) {
		QAInstanceDescription description = new QAInstanceDescription();
		Instance instance = instances.get(id);
		if (instance == null)
			return description;
		description.setInstanceId(id);
		description.setConceptId(instance.conceptId);
		for (Map.Entry<String, Property> entry : instance.properties.entrySet()) {
			QAPropertyValues values = new QAPropertyValues();
			values.setPropertyId(entry.getKey());
			values.setPropertyType(entry.getValue().type);
			for (Value value : entry.getValue().values) {
				QAValue answerValue = new QAValue();
				answerValue.setElementValue(value.element);
				answerValue.setLiteralValue(value.literal);
				values.getValues().add(answerValue);
			}
			description.getPropertyValues().add(values);
		}
		return description;
	}

	private void send(QAMessage answer, QRMessage request) throws Exception {
		answer.setQueryId(request.getQueryId());
		answer.setQuerySender(request.getQuerySender());
		answerProducer.send(new QueryAnswerMessage(write(answerContext, answer)));
	}

	private void act(MAMessage action) {
		StringBuilder text = new StringBuilder("Kernel: action " + action.getActionId() + " on " + action.getInstanceId());
		InstanceValue input = action instanceof MAExecuteAction ? ((MAExecuteAction) action).getInput() : null;
		if (input != null)
			for (PropertyValue value : input.getProperties())
				text.append(", ").append(value.getPropertyId()).append(" = ").append(new Value(value));
		System.out.println(text);
	}

	private static String write(JAXBContext context, Object message) throws JAXBException {
		StringWriter writer = new StringWriter();
		context.createMarshaller().marshal(message, writer);
		return writer.toString();
	}

	private static class Instance {
		final String conceptId;
		final Map<String, Property> properties = new LinkedHashMap<String, Property>();

		Instance(String conceptId) {
			this.conceptId = conceptId;
		}

		Property property(String propertyId) {
			return properties.computeIfAbsent(propertyId, key -> new Property());
		}
	}

	private static class Property {
		QAPropertyType type = QAPropertyType.SET;
		final List<Value> values = new ArrayList<Value>();
	}

	/**
	 * A value as it travels in the model changes: an instance id, or a literal.
	 */
	private static class Value {
		final String element;
		final Object literal;

		Value(PropertyValue value) {
			if (value instanceof InstanceReference)
				element = ((InstanceReference) value).getInstanceId();
			else if (value instanceof InstanceValue)
				element = ((InstanceValue) value).getInstanceId();
			else
				element = null;
			literal = value instanceof LiteralValue ? ((LiteralValue) value).getValue() : null;
		}

		public boolean equals(Object other) {
			return other instanceof Value && Objects.equals(element, ((Value) other).element)
					&& Objects.equals(literal, ((Value) other).literal);
		}

		public int hashCode() {
			return Objects.hash(element, literal);
		}

		public String toString() {
			return element != null ? element : String.valueOf(literal);
		}
	}
}
