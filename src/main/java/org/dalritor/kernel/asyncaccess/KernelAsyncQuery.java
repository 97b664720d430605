/*
 * Runs kernel queries over asynchronous messaging and blocks each caller until its answers arrive.
 * A request is marshalled to XML and sent, and the caller then waits on a per-query result holder
 * kept in runningQueries under the query id. onMessage runs on the listener thread: it unmarshals
 * each answer and passes it to analyzeQueryAnswer, which fills the matching holder. A query ends
 * when its entry is removed, either by a close answer or by the single property-values answer, and
 * the waiting caller is then notified.
 */
package org.dalritor.kernel.asyncaccess;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.dalritor.communication.client.Client;
import org.dalritor.communication.client.IDestination;
import org.dalritor.communication.client.IMessageConsumer;
import org.dalritor.communication.client.IMessageListener;
import org.dalritor.communication.client.IMessageProducer;
import org.dalritor.communication.client.ISession;
import org.dalritor.communication.exception.CommunicationException;
import org.dalritor.communication.message.QueryAnswerMessage;
import org.dalritor.communication.message.QueryRequestMessage;
import org.dalritor.framework.logging.Logger;
import org.dalritor.kernel.communication.queryanswer.QAClose;
import org.dalritor.kernel.communication.queryanswer.QAGetInstancePropertyValues;
import org.dalritor.kernel.communication.queryanswer.QAGetInstances;
import org.dalritor.kernel.communication.queryanswer.QAGetInstancesWithValues;
import org.dalritor.kernel.communication.queryanswer.QAInstanceDescription;
import org.dalritor.kernel.communication.queryanswer.QAMessage;
import org.dalritor.kernel.communication.queryrequest.QRGetInstancePropertyValues;
import org.dalritor.kernel.communication.queryrequest.QRGetInstances;
import org.dalritor.kernel.communication.queryrequest.QRGetInstancesWithValues;
import org.dalritor.kernel.communication.queryrequest.QRMessage;

class KernelAsyncQuery implements IMessageListener<QueryAnswerMessage>
{

	private Logger log = new Logger(this);
	/**
	 * Next query id to hand out. It starts at 0 and is only read and advanced under the object's
	 * lock.
	 */
	private Integer currentQueryId = 0;
	/**
	 * Stamped on every request; analyzeQueryAnswer drops answers that carry a different sender.
	 */
	private Integer senderId = 0;
	/**
	 * Built once in the constructor; a fresh Marshaller or Unmarshaller is created from them for
	 * each message.
	 */
	private JAXBContext queryRequestContext, queryAnswerContext;
	private IMessageProducer<QueryRequestMessage> queryRequestProducer;
	/**
	 * Holds a List for multi-answer queries and a one-element array for the single-answer query. A
	 * key being present means the query is still running. The map is synchronized because callers
	 * and the listener thread both touch it.
	 */
	private Map<Integer, Object> runningQueries = Collections.synchronizedMap(new HashMap<Integer, Object>());
	private ISession jmsSession;

	/**
	 * Creating the consumer registers this object as the listener, so answers can arrive as soon
	 * as the constructor finishes. JAXB context or messaging setup failures are logged and rethrown
	 * unchecked.
	 */
	public KernelAsyncQuery(Client jmsClient, ISession jmsSession)
	{
		this.jmsSession = jmsSession;
		try
		{
			queryRequestContext = JAXBContext.newInstance(QRMessage.class);
			queryAnswerContext = JAXBContext.newInstance(QAMessage.class);
		}
		catch (JAXBException ex)
		{
			log.error("An exception occurred while initializing marshallers", ex);
			throw new RuntimeException(ex);
		}

		IDestination<QueryRequestMessage> queryRequestDest = jmsClient.getDestination(QueryRequestMessage.class);

		IDestination<QueryAnswerMessage> queryAnswerDest = jmsClient.getDestination(QueryAnswerMessage.class);
		try
		{
			IMessageConsumer<QueryAnswerMessage> queryAnswerConsumer = jmsSession.createMessageConsumer(queryAnswerDest);
			queryAnswerConsumer.setMessageListener(this);
			queryRequestProducer = jmsSession.createMessageProducer(queryRequestDest);
		}
		catch (CommunicationException ex)
		{
			log.error("An exception occurred while initializing connection to the asynchronous messaging system", ex);
			throw new RuntimeException(ex);
		}

	}

	/**
	 * Returns the old value and then increments it, so successive calls give 0, 1, 2 and so on.
	 */
	private int getNextQueryId()
	{
		int id;
		synchronized (this)
		{
			id = this.currentQueryId;
			this.currentQueryId++;
		}
		return id;
	}

	public List<String> getInstances()
	{
		Integer queryId = getNextQueryId();
		List<String> instances = new ArrayList<String>();

		QRGetInstances query = new QRGetInstances();
		query.setQueryId(queryId);
		query.setQuerySender(this.senderId);
		// Registered before sending, so an answer that arrives at once finds its holder instead of
		// being logged as an unknown id.
		runningQueries.put(queryId, instances);
		sendQueryRequestMessage(query);
		try
		{
			// The listener removes the key and then notifies on this same list. Rechecking the key
			// in a loop means a close that came before this block skips the wait, and a spurious
			// wakeup waits again.
			synchronized (instances)
			{
				// Wait until the close answer removes the query
				while (runningQueries.containsKey(queryId))
				{
					instances.wait();
				}
				return instances;
			}
		}
		catch (InterruptedException ex)
		{
			// The list is returned with only the answers received so far, and the entry stays
			// registered until a close answer arrives.
			log.error(ex.getMessage(), ex);
		}
		return instances;
	}

	public List<QAInstanceDescription> getInstancesWithPropertiesValues()
	{
		Integer queryId = getNextQueryId();
		List<QAInstanceDescription> instances = new ArrayList<QAInstanceDescription>();
		QRGetInstancesWithValues query = new QRGetInstancesWithValues();
		query.setQueryId(queryId);
		query.setQuerySender(this.senderId);
		// Same handshake as getInstances: the entry is put before sending and removed by the close
		// answer.
		runningQueries.put(queryId, instances);
		sendQueryRequestMessage(query);
		try
		{
			synchronized (instances)
			{
				// Wait until the close answer removes the query
				while (runningQueries.containsKey(queryId))
				{
					instances.wait();
				}
				return instances;
			}
		}
		catch (InterruptedException ex)
		{
			log.error(ex.getMessage(), ex);
		}
		return instances;
	}

	/**
	 * A single answer completes this query, and no close message is expected. It returns null when
	 * the answered instance has no id, or when the caller is interrupted before the answer.
	 */
	public QAInstanceDescription getInstancePropertiesValues(String instanceId)
	{
		Integer queryId = getNextQueryId();
		// A one-element array gives the listener a shared slot to fill, and it is also the monitor
		// the caller waits on.
		final QAInstanceDescription[] instances =
		{ null };
		QRGetInstancePropertyValues query = new QRGetInstancePropertyValues();
		query.setQueryId(queryId);
		query.setQuerySender(this.senderId);
		query.setInstanceId(instanceId);
		runningQueries.put(queryId, instances);
		sendQueryRequestMessage(query);
		try
		{
			synchronized (instances)
			{
				// Wait until the answer removes the query
				while (runningQueries.containsKey(queryId))
				{
					instances.wait();
				}
			}
		}
		catch (InterruptedException ex)
		{
			log.error(ex.getMessage(), ex);
		}
		// Covers two cases, no answer stored (interrupted) and an answer whose instance has no id.
		if (instances[0] == null || instances[0].getInstanceId() == null)
			return null;
		return instances[0];
	}

	private void sendQueryRequestMessage(QRMessage message)
	{
		log.trace("Send a " + message.getClass().getName());
		try
		{
			Marshaller m = queryRequestContext.createMarshaller();
			// Requests are sent as indented XML text.
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			StringWriter result = new StringWriter();
			m.marshal(message, result);
			String toSend = result.toString();
			queryRequestProducer.send(new QueryRequestMessage(toSend));

			// The send is committed on the shared session before the method returns.
			jmsSession.commit();
		}
		catch (JAXBException ex)
		{
			log.error("An exception occurred while marshalling model change message", ex);
			// No answer will come: the query ends here, and its caller gets the failure.
			runningQueries.remove(message.getQueryId());
			throw new RuntimeException(ex);
		}
		catch (CommunicationException ex)
		{
			log.error("An exception occurred while marshalling model change message", ex);
			// Same cleanup as the marshalling failure: the entry is removed and an unchecked
			// exception is rethrown to the caller.
			runningQueries.remove(message.getQueryId());
			throw new RuntimeException(ex);
		}
	}

	@Override
	public void onMessage(QueryAnswerMessage message)
	{
		log.trace("Received a " + message.getClass().getName());
		String content = message.getContent();
		try
		{
			Unmarshaller m = queryAnswerContext.createUnmarshaller();
			StringReader reader = new StringReader(content);
			// Parse without DTDs or external entities
			XMLInputFactory xif = XMLInputFactory.newFactory();
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLStreamReader xsr = xif.createXMLStreamReader(reader);
			// The root must map to a QAMessage subtype; any other root type fails the cast, and
			// that exception is not caught here.
			QAMessage queryAnswer = (QAMessage) m.unmarshal(xsr);
			analyzeQueryAnswer(queryAnswer);
		}
		catch (JAXBException ex)
		{
			// Unparseable answers are only logged. A dropped close answer therefore leaves its
			// caller waiting.
			log.error("An exception occurred while unmarshalling model update message", ex);
		}
		catch (XMLStreamException ex)
		{
			log.error("An exception occurred while unmarshalling model update message", ex);
		}

	}

	private void analyzeQueryAnswer(QAMessage queryAnswer)
	{
		// Ignores answers addressed to another sender id.
		if (queryAnswer.getQuerySender() != senderId)
		{
			return;
		}
		Integer queryId = queryAnswer.getQueryId();
		Object queryObject = runningQueries.get(queryId);
		// For example, an answer that comes after its query was completed, or after the query was
		// removed because sending failed.
		if (queryObject == null)
		{
			log.error("Unknown query id " + queryId);
			return;
		}
		// Multi-answer results add one element per message and leave the entry in place, so the
		// caller keeps waiting until QAClose.
		if (queryAnswer instanceof QAGetInstances)
		{
			@SuppressWarnings("unchecked")
			List<String> instances = (List<String>) queryObject;
			instances.add(((QAGetInstances) queryAnswer).getInstanceId());
		}
		if (queryAnswer instanceof QAGetInstancesWithValues)
		{
			@SuppressWarnings("unchecked")
			List<QAInstanceDescription> instances = (List<QAInstanceDescription>) queryObject;
			instances.add(((QAGetInstancesWithValues) queryAnswer).getInstance());
		}
		if (queryAnswer instanceof QAGetInstancePropertyValues)
		{
			QAInstanceDescription[] instances = (QAInstanceDescription[]) queryObject;
			instances[0] = ((QAGetInstancePropertyValues) queryAnswer).getInstance();
			// The key is removed before notify, so the woken caller's loop sees the query as
			// finished.
			runningQueries.remove(queryId);
			synchronized (queryObject)
			{
				queryObject.notify();
			}
		}
		else if (queryAnswer instanceof QAClose)
		{
			runningQueries.remove(queryId);
			synchronized (queryObject)
			{
				queryObject.notify();
			}
		}
	}
}
