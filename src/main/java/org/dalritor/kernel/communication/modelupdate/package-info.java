/**
 * Puts this package's XML types and elements in the ModelUpdateMessages namespace by default, with
 * namespace-qualified local elements.
 */
@XmlSchema(namespace = "http://www.dalritor.org/ModelUpdateMessages", elementFormDefault = XmlNsForm.QUALIFIED)
package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
