package org.dalritor.kernel.asyncaccess;

import java.util.List;

import org.dalritor.communication.client.Client;
import org.dalritor.communication.client.IConnection;
import org.dalritor.communication.client.IConnectionFactory;
import org.dalritor.communication.client.ISession;
import org.dalritor.communication.exception.CommunicationException;
import org.dalritor.framework.logging.Logger;
import org.dalritor.kernel.communication.modelaction.MAMessage;
import org.dalritor.kernel.communication.modelupdate.InstanceValue;
import org.dalritor.kernel.communication.modelupdate.MUMessage;
import org.dalritor.kernel.communication.modelupdate.PropertyValue;
import org.dalritor.kernel.communication.queryanswer.QAInstanceDescription;

/**
 * Class allowing asynchronous communication with the Kernel.
 * 
 * This class is a singleton : call the getAsyncAccess() method to get access to
 * the unique instance.
 */
public class KernelAsyncAccess {

	/**
	 * An object just here for synchronisation purpose.
	 */
	private static Object syncObject = new Object();
	
	/**
	 * The unique instance of this class.
	 */
	private static KernelAsyncAccess singleton;

	/**
	 * The Client entry point
	 */
	private Client jmsClient;
	
	/**
	 * A Logger for logging information, error and debug messages.
	 */
	private Logger log = new Logger(this);

	/**
	 * The JMS connection
	 */
	private IConnection jmsConnection;

	/**
	 * The JMS session
	 */
	private ISession jmsSession;

	/**
	 * The interface treating all asynchronous (i.e. JMS) model access messages.
	 */
	private KernelAsyncModel asyncModel;

	/**
	 * The interface treating all asynchronous (i.e. JMS) model related queries.
	 */
	private KernelAsyncQuery asyncQuery;

	/**
	 * Get the unique instance if the class.
	 * 
	 * @return The unique instance of this class
	 */
	public static KernelAsyncAccess getAsyncAccess() {
		// The lock makes the lazy creation happen once, so concurrent first callers share one
		// connection and session.
		synchronized (syncObject) {
			if (singleton == null) {
				// Call the private constructor so that the object is
				// initialized
				singleton = new KernelAsyncAccess();
			}
			return singleton;
		}
	}

	/**
	 * Throws RuntimeException if the connection or session cannot be created. The singleton then
	 * stays null, so the next getAsyncAccess call tries again.
	 */
	private KernelAsyncAccess() {
		jmsClient = Client.getClient();
		IConnectionFactory factory = jmsClient.newConnectionFactory();
		// Create a connection and session and start the connection
		try {
			jmsConnection = factory.createConnection();
			// The connection is started before the model and query interfaces create their
			// producers and consumers on the session.
			jmsConnection.start();
			jmsSession = jmsConnection.createSession();
		} catch (CommunicationException ex) {
			log.error("An exception occurred while initializing connection to the asynchronous messaging system", ex);
			// A connection made before the failure is closed, so a retry does not leave it open.
			if (jmsConnection != null) {
				try {
					jmsConnection.close();
				} catch (CommunicationException closeEx) {
					log.error(closeEx.getMessage(), closeEx);
				}
			}
			throw new RuntimeException(ex);
		}
		// Create the model interface and the query interface.
		this.asyncModel = new KernelAsyncModel(jmsClient, jmsSession);
		// Both interfaces share one session, so each commit made after a send in KernelAsyncModel
		// applies to that whole session, not only to the producer that sent.
		this.asyncQuery = new KernelAsyncQuery(jmsClient, jmsSession);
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
		// KernelAsyncModel throws NullPointerException when instanceId is null, and then sends
		// nothing.
		this.asyncModel.createInstance(conceptId, instanceId);
	}

	/**
	 * Remove an instance in the Kernel.
	 * 
	 * @param instanceId
	 *            The URI of the instance to remove
	 */
	public void removeInstance(String instanceId) {
		this.asyncModel.removeInstance(instanceId);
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
		// Like every update method here, this returns once the message has been handed to the
		// producer. KernelAsyncModel logs marshalling and communication failures and throws them
		// on as RuntimeException.
		this.asyncModel.setPropertyValue(instanceId, propertyId, value);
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
		this.asyncModel.setPropertyValue(instanceId, conceptId, propertyId, value);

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
		// The message carries facadeId in place of an instance id.
		this.asyncModel.setPropertyValueFromFacade(facadeId, conceptId, propertyId, value);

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
		this.asyncModel.addPropertyValue(instanceId, propertyId, value);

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
		this.asyncModel.removePropertyValue(instanceId, propertyId, value);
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
		this.asyncModel.removeAllPropertyValues(instanceId, propertyId);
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
		// The position is passed on as given and is not checked on this side.
		this.asyncModel.addPropertyValueAt(instanceId, conceptId, propertyId, value, position);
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
		this.asyncModel.addPropertyValueAt(instanceId, propertyId, value, position);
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
		this.asyncModel.removePropertyValueAt(instanceId, propertyId, position);
	}

	/**
	 * Add an interface to be notified of model changes.
	 * 
	 * @param messageListener
	 *            The object to add
	 */
	public void addModelListener(IRemoteModelChangeListener messageListener) {
		// The first call creates the model-change consumer. Until then no model change messages
		// are received.
		this.asyncModel.addModelListener(messageListener);
	}

	/**
	 * Remove an interface to be notified of model changes.
	 * 
	 * @param messageListener
	 *            The object to remove
	 */
	public void removeModelListener(IRemoteModelChangeListener messageListener) {
		// Needs a prior addModelListener call, because the listener set in KernelAsyncModel is
		// created by the first add.
		this.asyncModel.removeModelListener(messageListener);
	}

	/**
	 * Get the list of all instances in the kernel.
	 * 
	 * @return The list of instance URIs
	 */
	public List<String> getInstances() {
		return this.asyncQuery.getInstances();
	}

	/**
	 * Get the list of all instances in the kernel with their properties values.
	 * 
	 * @return The list of InstanceDescription
	 */
	public List<QAInstanceDescription> getInstancesWithPropertiesValues() {
		return asyncQuery.getInstancesWithPropertiesValues();
	}

	/**
	 * Get the properties values of an instance.
	 * 
	 * @param instanceId
	 *            The URI of the instance
	 * @return The InstanceDescription or null if it does not exist
	 */
	public QAInstanceDescription getInstancePropertiesValues(String instanceId) {
		return this.asyncQuery.getInstancePropertiesValues(instanceId);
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
		// Sent as an MAExecuteAction message on the action destination. Failures are logged and
		// thrown on.
		this.asyncModel.executeAction(actionUri, executingInstanceUri, input);
	}

	/**
	 * Sends a prebuilt update message, for message types the helper methods above do not build. It
	 * is committed at once.
	 */
	public void sendModelUpdateMessage(MUMessage message) {
		this.asyncModel.sendModelUpdateMessage(message);
	}

	public void sendModelActionMessage(MAMessage message) {
		// Same as sendModelUpdateMessage, but for model action messages on their own destination.
		this.asyncModel.sendModelActionMessage(message);
	}

}
