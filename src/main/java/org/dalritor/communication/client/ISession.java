/*
 * Unit of work over a connection that creates typed producers and consumers for a destination, and
 * commits or rolls back what they sent and received. The consumer factories come with shortcut
 * overloads that leave out the message selector, the noLocal flag, or both. The durable variants
 * also take a subscription name, and that same name is later passed to unsubscribe.
 */
package org.dalritor.communication.client;

import org.dalritor.communication.exception.CommunicationException;

public interface ISession {
    
    public void close() throws CommunicationException;
    public void commit() throws CommunicationException;
    public void rollback() throws CommunicationException;
    
    public <M extends IMessage> IMessageProducer<M> createMessageProducer(IDestination<M> destination) throws CommunicationException;
    public <M extends IMessage> IMessageConsumer<M> createMessageConsumer(IDestination<M> destination) throws CommunicationException;
    public <M extends IMessage> IMessageConsumer<M> createMessageConsumer(IDestination<M> destination, String messageSelector) throws CommunicationException;
    public <M extends IMessage> IMessageConsumer<M> createMessageConsumer(IDestination<M> destination, boolean noLocal) throws CommunicationException;
    public <M extends IMessage> IMessageConsumer<M> createMessageConsumer(IDestination<M> destination, String messageSelector, boolean noLocal) throws CommunicationException;
    public <M extends IMessage> IMessageConsumer<M> createDurableMessageConsumer(IDestination<M> destination, String name) throws CommunicationException;
    public <M extends IMessage> IMessageConsumer<M> createDurableMessageConsumer(IDestination<M> destination, String name, boolean noLocal) throws CommunicationException;
    public <M extends IMessage> IMessageConsumer<M> createDurableMessageConsumer(IDestination<M> destination, String name, String messageSelector) throws CommunicationException;
    public <M extends IMessage> IMessageConsumer<M> createDurableMessageConsumer(IDestination<M> destination, String name, String messageSelector, boolean noLocal) throws CommunicationException;
    /**
     * Removes the durable subscription created under the same name by
     * createDurableMessageConsumer.
     */
    public void unsubscribe(String name) throws CommunicationException;
}
