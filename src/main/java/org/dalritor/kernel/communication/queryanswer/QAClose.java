package org.dalritor.kernel.communication.queryanswer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QAClose complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QAClose")
@XmlRootElement(name = "QAClose")
public class QAClose
    extends QAMessage {

}
