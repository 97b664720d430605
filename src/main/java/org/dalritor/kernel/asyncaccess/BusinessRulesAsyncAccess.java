package org.dalritor.kernel.asyncaccess;

import java.io.StringReader;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.dalritor.communication.client.Client;
import org.dalritor.communication.client.IDestination;
import org.dalritor.communication.client.IMessageConsumer;
import org.dalritor.communication.client.IMessageListener;
import org.dalritor.communication.client.ISession;
import org.dalritor.communication.exception.CommunicationException;
import org.dalritor.communication.message.PhysicalActionMessage;
import org.dalritor.framework.logging.Logger;
import org.dalritor.kernel.communication.businessrules.BRMessage;
import org.dalritor.kernel.communication.businessrules.BRRuleFired;

/**
 * Receives physical action messages, reads their content as XML business-rule messages and
 * forwards each one to every registered IRemoteRuleListener.
 */
public class BusinessRulesAsyncAccess implements IMessageListener<PhysicalActionMessage> {
	
	private Logger log = new Logger(this);
	
	private JAXBContext businessRulesContext;
	
	private Set<IRemoteRuleListener> ruleListeners;

	public BusinessRulesAsyncAccess(Client jmsClient, ISession jmsSession) {
		try {
			// The context is built from BRRuleFired alone, so incoming XML is unmarshalled against
			// that class and the types it references.
			businessRulesContext = JAXBContext.newInstance(BRRuleFired.class);
		} catch (JAXBException ex) {
			log.error("An exception occurred while initializing marshallers", ex);
			throw new RuntimeException(ex);
		}
		// The set exists before the consumer is registered, so a message that comes at once finds it.
		this.ruleListeners = new CopyOnWriteArraySet<IRemoteRuleListener>();
		IDestination<PhysicalActionMessage> businessRulesDest = jmsClient.getDestination(PhysicalActionMessage.class);
		try {
			IMessageConsumer<PhysicalActionMessage> businessRulesConsumer = jmsSession.createMessageConsumer(businessRulesDest);
			businessRulesConsumer.setMessageListener(this);
		} catch (CommunicationException ex) {
			log.error("An exception occurred while initializing connection to the asynchronous messaging system", ex);
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Add an interface to be notified of rule changes.
	 * @param messageListener
	 *            The object to add
	 */
	public void addRuleListener(IRemoteRuleListener messageListener) {
		// Backed by a CopyOnWriteArraySet, so adding a listener that is already present has no
		// effect, each listener gets one call per message, and listeners may be added or removed
		// while a message is delivered.
		ruleListeners.add(messageListener);
	}

	/**
	 * Remove an interface to be notified of rule changes.
	 * @param messageListener
	 *            The object to remove
	 */
	public void removeRuleListener(IRemoteRuleListener messageListener) {
		ruleListeners.remove(messageListener);
	}

	@Override
	public void onMessage(PhysicalActionMessage message) {
		// Receiving a Rule change notification
		log.trace("Received a " + message.getClass().getName());
		String content = message.getContent();
		try {
			// Unmarshal the message
			Unmarshaller m = businessRulesContext.createUnmarshaller();
			StringReader reader = new StringReader(content);
			// A root element that is not a BRMessage raises ClassCastException, which this catch
			// does not handle.
			BRMessage ruleMessage = (BRMessage) m.unmarshal(reader);
			performRuleNotification(ruleMessage);
		} catch (JAXBException ex) {
			log.error("An exception occurred while unmarshalling model update message", ex);
		}
	}

	private void performRuleNotification(BRMessage ruleMessage) {
		log.trace("Model change received: " + ruleMessage.getClass().getName());
		
			for (IRemoteRuleListener listener : this.ruleListeners) {
				// The order is the order of adding. An exception from one listener skips the
				// remaining ones.
				listener.onRuleNotification(ruleMessage);
			}
		
	}

}
