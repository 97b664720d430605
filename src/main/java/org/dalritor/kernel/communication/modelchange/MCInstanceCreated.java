package org.dalritor.kernel.communication.modelchange;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a model change message due to instance creation
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MCInstanceCreated")
@XmlRootElement(name = "MCInstanceCreated")
public class MCInstanceCreated extends MCMessage {

}
