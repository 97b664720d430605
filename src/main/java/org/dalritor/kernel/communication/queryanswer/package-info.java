/**
 * Defaults this package to the QueryAnswerMessage namespace, so child elements such as
 * QAGetInstances's instanceId are written namespace-qualified.
 */
@XmlSchema(namespace = "http://www.dalritor.org/QueryAnswerMessage", elementFormDefault = XmlNsForm.QUALIFIED)
package org.dalritor.kernel.communication.queryanswer;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
