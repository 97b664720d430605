package org.dalritor.kernel.communication.modelchange;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a XML model change message due to instance removal
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MCInstanceRemoved")
@XmlRootElement(name = "MCInstanceRemoved")
public class MCInstanceRemoved extends MCMessage {

}
