package org.dalritor.kernel.communication.queryanswer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QAPropertyValues complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QAPropertyValues", propOrder = {
    "values",
    "propertyType",
    "propertyId"
})
@XmlRootElement(name = "QAPropertyValues")
public class QAPropertyValues {

    // There is no setter. Values are added through the list from getValues, which JAXB also uses
    // while unmarshalling.
    protected List<QAValue> values;

    // Null when the element is absent.
    protected QAPropertyType propertyType;

    protected String propertyId;

    /**
     * Gets the value of the values property.
     */
    public List<QAValue> getValues() {
        // The list is created lazily, so this getter never returns null, and a property with no
        // values gives an empty list.
        if (values == null) {
            values = new ArrayList<QAValue>();
        }
        return this.values;
    }

    /**
     * Gets the value of the propertyType property.
     */
    public QAPropertyType getPropertyType() {
        return propertyType;
    }

    /**
     * Sets the value of the propertyType property.
     */
    public void setPropertyType(QAPropertyType value) {
        this.propertyType = value;
    }

    /**
     * Gets the value of the propertyId property.
     */
    public String getPropertyId() {
        return propertyId;
    }

    /**
     * Sets the value of the propertyId property.
     */
    public void setPropertyId(String value) {
        this.propertyId = value;
    }

}
