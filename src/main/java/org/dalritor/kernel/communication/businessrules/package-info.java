/**
 * Places this package's JAXB types in the ModelChangeMessages namespace with namespace-qualified
 * elements.
 */
@XmlSchema(namespace = "http://www.dalritor.org/ModelChangeMessages", elementFormDefault = XmlNsForm.QUALIFIED)
package org.dalritor.kernel.communication.businessrules;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
