/**
 * Binds this package's XML types and elements to the QueryRequestMessage namespace; QUALIFIED
 * makes child elements such as queryId and instanceId carry that namespace too.
 */
@XmlSchema(namespace = "http://www.dalritor.org/QueryRequestMessage", elementFormDefault = XmlNsForm.QUALIFIED)
package org.dalritor.kernel.communication.queryrequest;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
