package org.dalritor.kernel.communication.queryanswer;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QAPropertyType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="QAPropertyType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="Functional"/>
 *     &lt;enumeration value="Set"/>
 *     &lt;enumeration value="List"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "QAPropertyType")
@XmlEnum
public enum QAPropertyType {

    @XmlEnumValue("Functional")
    FUNCTIONAL("Functional"),
    @XmlEnumValue("Set")
    SET("Set"),
    @XmlEnumValue("List")
    LIST("List");
    private final String value;

    QAPropertyType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is case-sensitive on the XML spelling. fromValue("Set") returns SET, while "SET"
     * or null throws IllegalArgumentException.
     */
    public static QAPropertyType fromValue(String v) {
        for (QAPropertyType c: QAPropertyType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
