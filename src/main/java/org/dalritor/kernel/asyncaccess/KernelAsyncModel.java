package org.dalritor.kernel.asyncaccess;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.dalritor.communication.client.Client;
import org.dalritor.communication.client.IDestination;
import org.dalritor.communication.client.IMessageConsumer;
import org.dalritor.communication.client.IMessageListener;
import org.dalritor.communication.client.IMessageProducer;
import org.dalritor.communication.client.ISession;
import org.dalritor.communication.exception.CommunicationException;
import org.dalritor.communication.message.ModelActionMessage;
import org.dalritor.communication.message.ModelChangeMessage;
import org.dalritor.communication.message.ModelUpdateMessage;
import org.dalritor.framework.logging.Logger;
import org.dalritor.kernel.communication.modelaction.MAExecuteAction;
import org.dalritor.kernel.communication.modelaction.MAMessage;
import org.dalritor.kernel.communication.modelchange.MCMessage;
import org.dalritor.kernel.communication.modelupdate.InstanceValue;
import org.dalritor.kernel.communication.modelupdate.MUAddPropertyValue;
import org.dalritor.kernel.communication.modelupdate.MUAddPropertyValueAt;
import org.dalritor.kernel.communication.modelupdate.MUCreateInstance;
import org.dalritor.kernel.communication.modelupdate.MUFunctionalPropertyChange;
import org.dalritor.kernel.communication.modelupdate.MUMessage;
import org.dalritor.kernel.communication.modelupdate.MURemoveAllPropertyValues;
import org.dalritor.kernel.communication.modelupdate.MURemoveInstance;
import org.dalritor.kernel.communication.modelupdate.MURemovePropertyValue;
import org.dalritor.kernel.communication.modelupdate.MURemovePropertyValueAt;
import org.dalritor.kernel.communication.modelupdate.PropertyValue;

/**
 * Interface of the Kernel used to access and modify the model it contains
 * asynchronously.
 * 
 * This class encapsulate and execute the methods call namely:
 * <ul>
 * <li>Change method (JMS sending) :
 * <ul>
 * <li>{@link KernelAsyncModel#createInstance(String, String)}</li>
 * <li>{@link KernelAsyncModel#removeInstance(String)}</li>
 * <li>{@link KernelAsyncModel#setPropertyValue(String, String, PropertyValue)}</li>
 * <li>{@link KernelAsyncModel#addPropertyValue(String, String, PropertyValue)}</li>
 * <li>{@link KernelAsyncModel#addPropertyValueAt(String, String, PropertyValue, int)}</li>
 * <li>{@link KernelAsyncModel#removePropertyValue(String, String, PropertyValue)}</li>
 * <li>{@link KernelAsyncModel#removePropertyValueAt(String, String, int)}</li>
 * <li>{@link KernelAsyncModel#removeAllPropertyValues(String, String)}</li>
 * </ul>
 * </li>
 * <li>Listener methods (JMS receiving) :
 * <ul>
 * <li>{@link KernelAsyncModel#addModelListener(IRemoteModelChangeListener)}</li>
 * <li>{@link KernelAsyncModel#removeModelListener(IRemoteModelChangeListener)}</li>
 * </ul>
 * </li>
 * </ul>
 *
 */
public class KernelAsyncModel implements IMessageListener<ModelChangeMessage> {

	/**
	 * A Logger for logging information, error and debug messages.
	 */
	private Logger log = new Logger(this);

	/**
	 * JAXBContext used to marshal and unmarshal update messages
	 */
	private JAXBContext modelUpdateContext;

	/**
	 * JAXBContext used to marshal and unmarshal model change messages
	 */
	private JAXBContext modelChangeContext;

	/**
	 * JAXBContext used to marshal and unmarshal model action messages
	 */
	private JAXBContext modelActionContext;

	/**
	 * The list of listeners to model changes
	 */
	private Set<IRemoteModelChangeListener> modelListeners;

	/**
	 * The JMS message producer treating model update messages.
	 */
	private IMessageProducer<ModelUpdateMessage> modelUpdateProducer;

	/**
	 * The JMS message producer treating model action messages.
	 */
	private IMessageProducer<ModelActionMessage> modelActionProducer;

	/**
	 * The JMS message consumer treating model change messages.
	 */
	private IMessageConsumer<ModelChangeMessage> modelChangeConsumer;

	/**
	 * The JMS session
	 */
	private ISession jmsSession;

	/**
	 * The Client entry point
	 */
	private Client jmsClient;

	/**
	 * Create a new model interface and initialize the JMS part.
	 * 
	 * @param jmsClient
	 *            the object allowing access the the JMS session and connection,
	 *            depending on the implementation
	 * 
	 * @param jmsSession
	 *            The JMS Session allowing to create the consumer and producer
	 */
	public KernelAsyncModel(Client jmsClient, ISession jmsSession) {
		// Producers are created here. The model-change consumer is created only by
		// addModelListener, so no change messages arrive before a listener is added.
		this.jmsSession = jmsSession;
		this.jmsClient = jmsClient;
		try {
			// There is one context per message family. Update messages are marshalled with the
			// MUMessage context, change messages are unmarshalled with the MCMessage one, and
			// action messages are marshalled with the MAMessage one. Any failure here aborts
			// construction.
			modelUpdateContext = JAXBContext.newInstance(MUMessage.class);
			modelChangeContext = JAXBContext.newInstance(MCMessage.class);
			modelActionContext = JAXBContext.newInstance(MAMessage.class);
		} catch (JAXBException ex) {
			log.error("An exception occurred while initializing marshallers", ex);
			throw new RuntimeException(ex);
		}
		// Obtain topic destinations
		IDestination<ModelUpdateMessage> modelUpdateDest = jmsClient.getDestination(ModelUpdateMessage.class);
		IDestination<ModelActionMessage> modelActionDest = jmsClient.getDestination(ModelActionMessage.class);
		try {
			// Create a producer for all model update and model action messages
			modelUpdateProducer = jmsSession.createMessageProducer(modelUpdateDest);
			// Update and action messages go to separate destinations, each with its own producer.
			modelActionProducer = jmsSession.createMessageProducer(modelActionDest);
		} catch (CommunicationException ex) {
			log.error("An exception occurred while initializing connection to the asynchronous messaging system", ex);
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Create an instance in the Kernel.
	 * 
	 * @param conceptId
	 *            The URI of the concept. Can be null if the instance to create
	 *            is a literal.
	 * @param instanceId
	 *            The URI of the new instance if the instance to create is not a
	 *            literal. Can be null if the instance to create is a literal.
	 */
	public void createInstance(String conceptId, String instanceId) {
		MUCreateInstance createInstanceMessage = new MUCreateInstance();
		createInstanceMessage.setConceptId(conceptId);
		// conceptId may be null and is set before this check. A null instanceId logs an error and
		// throws NullPointerException, so no message is sent.
		if (instanceId == null) {
			log.error("The instance Id must be set");
			throw new NullPointerException();
		}
		createInstanceMessage.setInstanceId(instanceId);
		sendModelUpdateMessage(createInstanceMessage);
	}

	/**
	 * Remove an instance in the Kernel.
	 * 
	 * @param instanceId
	 *            The URI of the instance to remove
	 */
	public void removeInstance(String instanceId) {
		MURemoveInstance removeInstanceMessage = new MURemoveInstance();
		// Unlike createInstance, there is no null check on instanceId here.
		removeInstanceMessage.setInstanceId(instanceId);
		sendModelUpdateMessage(removeInstanceMessage);
	}

	/**
	 * Modify the value of a functional property in the kernel.
	 * 
	 * @param instanceId
	 *            The URI of the instance
	 * @param propertyId
	 *            The URI of the property to modify
	 * @param value
	 *            The new value
	 */

	public void setPropertyValue(String instanceId, String propertyId, PropertyValue value) {
		MUFunctionalPropertyChange propertyValue = new MUFunctionalPropertyChange();
		propertyValue.setInstanceId(instanceId);
		propertyValue.setPropertyId(propertyId);
		propertyValue.setValue(value);
		sendModelUpdateMessage(propertyValue);
	}

	/**
	 * Modify the value of a functional property of a range restricted instance in
	 * the kernel.
	 * 
	 * @param instanceId
	 *            The URI of the instance
	 * @param conceptId
	 *            The URI of the input concept of the property to modify (i.e its target).
	 * @param propertyId
	 *            The URI of the property to modify
	 * @param value
	 *            The new value
	 */

	public void setPropertyValue(String instanceId, String conceptId, String propertyId, PropertyValue value) {
		// Same message type as the three-argument form, with conceptId also set.
		MUFunctionalPropertyChange propertyValue = new MUFunctionalPropertyChange();
		propertyValue.setInstanceId(instanceId);
		propertyValue.setConceptId(conceptId);
		propertyValue.setPropertyId(propertyId);
		propertyValue.setValue(value);
		sendModelUpdateMessage(propertyValue);

	}

	/**
	 * Modify the value of a functional property of a range restricted instance in
	 * the kernel.
	 * 
	 * @param facadeId
	 *            The URI of the facade
	 * @param conceptId
	 *            The URI of the input concept of the property to modify (i.e its target).
	 * @param propertyId
	 *            The URI of the property to modify
	 * @param value
	 *            The new value
	 */
	public void setPropertyValueFromFacade(String facadeId, String conceptId, String propertyId, PropertyValue value) {
		// instanceId is left unset, and the facade id identifies the target instead.
		MUFunctionalPropertyChange propertyValue = new MUFunctionalPropertyChange();
		propertyValue.setFacadeId(facadeId);
		propertyValue.setConceptId(conceptId);
		propertyValue.setPropertyId(propertyId);
		propertyValue.setValue(value);
		sendModelUpdateMessage(propertyValue);

	}

	/**
	 * Add an element to a non functional property in the kernel.
	 * 
	 * @param instanceId
	 *            The URI of the instance
	 * @param propertyId
	 *            The URI of the property to modify
	 * @param value
	 *            The value to add
	 */
	public void addPropertyValue(String instanceId, String propertyId, PropertyValue value) {
		MUAddPropertyValue propertyValue = new MUAddPropertyValue();
		propertyValue.setInstanceId(instanceId);
		propertyValue.setPropertyId(propertyId);
		propertyValue.setValue(value);
		sendModelUpdateMessage(propertyValue);

	}

	/**
	 * Remove an element from a non functional property in the kernel.
	 * 
	 * @param instanceId
	 *            The URI of the instance
	 * @param propertyId
	 *            The URI of the property to modify
	 * @param value
	 *            The value to remove
	 */
	public void removePropertyValue(String instanceId, String propertyId, PropertyValue value) {
		MURemovePropertyValue propertyValue = new MURemovePropertyValue();
		propertyValue.setInstanceId(instanceId);
		propertyValue.setPropertyId(propertyId);
		propertyValue.setValue(value);
		sendModelUpdateMessage(propertyValue);
	}

	/**
	 * Remove all elements from a non functional property in the kernel.
	 * 
	 * @param instanceId
	 *            The URI of the instance
	 * @param propertyId
	 *            The URI of the property to modify
	 */
	public void removeAllPropertyValues(String instanceId, String propertyId) {
		// No value is carried; the message alone asks for every value of the property to be
		// removed.
		MURemoveAllPropertyValues propertyValue = new MURemoveAllPropertyValues();
		propertyValue.setInstanceId(instanceId);
		propertyValue.setPropertyId(propertyId);
		sendModelUpdateMessage(propertyValue);
	}

	/**
	 * Add an element to an ordered non functional property in the kernel at a given
	 * position
	 * 
	 * @param instanceId
	 *            The URI of the instance
	 * @param propertyId
	 *            The URI of the property to modify
	 * @param position
	 *            The index at which to insert the value
	 * @param value
	 *            The value to add
	 */
	public void addPropertyValueAt(String instanceId, String propertyId, PropertyValue value, int position) {
		MUAddPropertyValueAt propertyValue = new MUAddPropertyValueAt();
		propertyValue.setInstanceId(instanceId);
		propertyValue.setPropertyId(propertyId);
		propertyValue.setValue(value);
		// The position is sent as given, with no range check done here.
		propertyValue.setPosition(position);
		sendModelUpdateMessage(propertyValue);

	}

	/**
	 * Add an element to an ordered non functional property in the kernel at a given
	 * position
	 * 
	 * @param instanceId
	 *            The URI of the instance
	 * @param conceptId
	 *            The URI of the input concept of the property to modify (i.e its target).
	 * @param propertyId
	 *            The URI of the property to modify
	 * @param position
	 *            The index at which to insert the value
	 * @param value
	 *            The value to add
	 */
	public void addPropertyValueAt(String instanceId, String conceptId, String propertyId, PropertyValue value,
			int position) {
		MUAddPropertyValueAt propertyValue = new MUAddPropertyValueAt();
		propertyValue.setInstanceId(instanceId);
		propertyValue.setConceptId(conceptId);
		propertyValue.setPropertyId(propertyId);
		propertyValue.setValue(value);
		propertyValue.setPosition(position);
		sendModelUpdateMessage(propertyValue);

	}

	/**
	 * Remove an element from an ordered non functional property in the kernel at a given
	 * position
	 * 
	 * @param instanceId
	 *            The URI of the instance
	 * @param propertyId
	 *            The URI of the property to modify
	 * @param position
	 *            The index at which to remove the value
	 */
	public void removePropertyValueAt(String instanceId, String propertyId, int position) {
		MURemovePropertyValueAt propertyValue = new MURemovePropertyValueAt();
		propertyValue.setInstanceId(instanceId);
		propertyValue.setPropertyId(propertyId);
		propertyValue.setPosition(position);
		sendModelUpdateMessage(propertyValue);
	}

	/**
	 * Add an interface to be notified of model changes.
	 * 
	 * @param messageListener
	 *            The object to add
	 */
	public void addModelListener(IRemoteModelChangeListener messageListener) {
		// Locking on this makes the lazy consumer creation happen once and serializes add and
		// remove on the set.
		synchronized (this) {
			if (modelListeners == null) {
				try {
					// Obtain the model change destination
					IDestination<ModelChangeMessage> modelChangeDest = jmsClient
							.getDestination(ModelChangeMessage.class);
					// Create a consumer for model change messages
					modelChangeConsumer = jmsSession.createMessageConsumer(modelChangeDest);
					// Set this object as message listener.
					modelChangeConsumer.setMessageListener(this);
					// The set is created only after the consumer is registered. If creation fails,
					// the set stays null and the next add tries again.
					modelListeners = new HashSet<IRemoteModelChangeListener>();
				} catch (CommunicationException ex) {
					log.error("An exception occurred while initializing connection to the asynchronous messaging system",
							ex);
					throw new RuntimeException(ex);
				}
			}
			// Adding a listener that is already in the HashSet has no effect.
			modelListeners.add(messageListener);
		}
	}

	/**
	 * Remove an interface to be notified of model changes.
	 * 
	 * @param messageListener
	 *            The object to remove
	 */
	public void removeModelListener(IRemoteModelChangeListener messageListener) {
		synchronized (this) {
			// Must follow an addModelListener call, because modelListeners is null until then.
			modelListeners.remove(messageListener);
		}
	}

	/**
	 * Execute an action.
	 * 
	 * @param actionUri
	 *            The model URI of the action to execute.
	 * @param executingInstanceUri
	 *            The instance executing the action, null if no data are
	 *            manipulated
	 * @param input
	 *            The input value to give to the action. null if no input
	 */
	public void executeAction(String actionUri, String executingInstanceUri, InstanceValue input) {
		MAExecuteAction actionMessage = new MAExecuteAction();
		actionMessage.setActionId(actionUri);
		actionMessage.setInstanceId(executingInstanceUri);
		actionMessage.setInput(input);
		sendModelActionMessage(actionMessage);
	}

	/**
	 * Called when a message is received
	 * 
	 * @param message
	 *            The received message
	 */
	@Override
	public void onMessage(ModelChangeMessage message) {
		// Receiving a model change notification
		log.trace("Received a " + message.getClass().getName());
		String content = message.getContent();
		try {
			// Unmarshal the message
			Unmarshaller m = modelChangeContext.createUnmarshaller();
			StringReader reader = new StringReader(content);
			// Only JAXBException is caught. A root element that is not an MCMessage raises
			// ClassCastException to the caller of onMessage.
			MCMessage modelChange = (MCMessage) m.unmarshal(reader);
			performModelChangeNotification(modelChange);
		} catch (JAXBException ex) {
			log.error("An exception occurred while unmarshalling model update message", ex);
		}
	}

	/**
	 * Notify the change of the model.
	 * 
	 * @param modelChange
	 *            The model change message
	 */
	private void performModelChangeNotification(MCMessage modelChange) {
		log.trace("Model change received: " + modelChange.getClass().getName());
		// Listeners run inside onMessage, in the undefined order of the HashSet. An exception from
		// one skips the rest. They run on a copy taken under the lock of addModelListener, so a
		// listener may be added or removed meanwhile, and a change arriving while the first add
		// is under way waits for the set.
		Set<IRemoteModelChangeListener> listeners;
		synchronized (this) {
			listeners = new HashSet<IRemoteModelChangeListener>(this.modelListeners);
		}
		for (IRemoteModelChangeListener listener : listeners) {
			listener.onModelChange(modelChange);
		}
	}

	/**
	 * Send a model update message to the kernel.
	 * 
	 * @param message
	 *            The model update message to send
	 */
	public void sendModelUpdateMessage(MUMessage message) {
		log.trace("Send a " + message.getClass().getName());
		try {
			// Marshal the message and send it
			Marshaller m = modelUpdateContext.createMarshaller();
			// Only adds line breaks and indentation to the XML text.
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

			StringWriter result = new StringWriter();
			m.marshal(message, result);
			String toSend = result.toString();
			modelUpdateProducer.send(new ModelUpdateMessage(toSend));
			// The commit follows each send, so every message is committed on its own. If send
			// throws, the commit is skipped.
			jmsSession.commit();
		} catch (JAXBException ex) {
			// Failures are logged and thrown on, so callers learn that the message was not sent.
			log.error("An exception occurred while marshalling model change message", ex);
			throw new RuntimeException(ex);
		} catch (CommunicationException ex) {
			log.error("An exception occurred while marshalling model change message", ex);
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Send a model action message to the kernel.
	 * @param message
	 *            The model action message to send
	 */
	public void sendModelActionMessage(MAMessage message) {
		log.trace("Send a " + message.getClass().getName());
		try {
			// Marshal the message and send it
			Marshaller m = modelActionContext.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

			StringWriter result = new StringWriter();
			m.marshal(message, result);
			String toSend = result.toString();
			// Action messages go to the action destination and are committed the same way as
			// update messages.
			modelActionProducer.send(new ModelActionMessage(toSend));
			jmsSession.commit();
		} catch (JAXBException ex) {
			log.error("An exception occurred while marshalling model change message", ex);
			throw new RuntimeException(ex);
		} catch (CommunicationException ex) {
			log.error("An exception occurred while marshalling model change message", ex);
			throw new RuntimeException(ex);
		}
	}

}
