/*
 * Lifecycle of a messaging connection: start and stop delivery, close it, and open sessions from
 * it.
 */
package org.dalritor.communication.client;

import org.dalritor.communication.exception.CommunicationException;

public interface IConnection {
    public void start() throws CommunicationException;
    public void stop() throws CommunicationException;
    public void close() throws CommunicationException;
    public ISession createSession() throws CommunicationException;
}
