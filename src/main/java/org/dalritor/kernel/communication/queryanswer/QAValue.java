package org.dalritor.kernel.communication.queryanswer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QAValue complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QAValue", propOrder = {
    "elementValue",
    "literalValue"
})
@XmlRootElement(name = "QAValue")
public class QAValue {

    // Nothing here makes elementValue and literalValue exclusive, so both may be set or both null.
    protected String elementValue;

    // Being an Object, this maps to anyType. JAXB writes an xsi:type for the actual value, so its
    // type must be one the context can bind.
    protected Object literalValue;

    /**
     * Gets the value of the elementValue property.
     */
    public String getElementValue() {
        return elementValue;
    }

    /**
     * Sets the value of the elementValue property.
     */
    public void setElementValue(String value) {
        this.elementValue = value;
    }

    /**
     * Gets the value of the literalValue property.
     */
    public Object getLiteralValue() {
        return literalValue;
    }

    /**
     * Sets the value of the literalValue property.
     */
    public void setLiteralValue(Object value) {
        this.literalValue = value;
    }

}
