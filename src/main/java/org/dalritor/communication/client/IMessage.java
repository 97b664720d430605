/*
 * Every message is Externalizable, writing and reading its own serialized form.
 */
package org.dalritor.communication.client;

import java.io.Externalizable;

public interface IMessage extends Externalizable {
}
