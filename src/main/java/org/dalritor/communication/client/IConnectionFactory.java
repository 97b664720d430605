/*
 * Serializable source of connections, the entry point from which callers open an IConnection.
 */
package org.dalritor.communication.client;

import java.io.Serializable;

import org.dalritor.communication.exception.CommunicationException;

public interface IConnectionFactory extends Serializable {
    public IConnection createConnection() throws CommunicationException;
}
