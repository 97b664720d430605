package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PropertyValue complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyValue", namespace = "http://www.dalritor.org/CommmonMessages", propOrder = {
    "propertyId"
})
@XmlSeeAlso({
    // Listing the subtypes here lets a context built from PropertyValue also bind them, so
    // xsi:type can select one when unmarshalling.
    LiteralValue.class,
    InstanceValue.class,
    InstanceReference.class
})
public class PropertyValue {

    protected String propertyId;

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
