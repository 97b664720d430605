package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines an object for creating an instance
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MUCreateInstance")
@XmlRootElement(name = "MUCreateInstance")
public class MUCreateInstance extends MUMessage {

}
