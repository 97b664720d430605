/**
 * Puts every XML element of this package's types in one shared namespace, nested field elements
 * included.
 */
@XmlSchema(namespace = "http://www.dalritor.org/ModelChangeMessages", elementFormDefault = XmlNsForm.QUALIFIED)
package org.dalritor.kernel.communication.modelchange;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
