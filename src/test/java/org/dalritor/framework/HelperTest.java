/*
 * Checks Helper.describe on a JAXB message and on a plain bean, and the parameter markers of
 * Helper.interpolate.
 */
package org.dalritor.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.dalritor.kernel.communication.modelupdate.LiteralValue;
import org.dalritor.kernel.communication.modelupdate.MUAddPropertyValue;
import org.junit.Test;

public class HelperTest {

	@Test
	public void describesJaxbClassesAsXml() {
		MUAddPropertyValue message = new MUAddPropertyValue();
		message.setInstanceId("lamp1");
		message.setPropertyId("colour");
		LiteralValue value = new LiteralValue();
		value.setValue("red");
		message.setValue(value);

		String xml = Helper.describe(message);
		assertTrue(xml, xml.startsWith("<?xml"));
		assertTrue(xml, xml.contains(">lamp1</"));
		assertTrue(xml, xml.contains(">colour</"));
		assertTrue(xml, xml.contains(">red</"));
		// a second call reuses the cached context and marshaller
		assertEquals(xml, Helper.describe(message));
	}

	@Test
	public void describesOtherClassesAsPropertyMaps() {
		String description = Helper.describe(new Time(9, 5, 3, 250));
		assertTrue(description, description.startsWith("{"));
		assertTrue(description, description.contains("hour=9"));
		assertTrue(description, description.contains("milliSecond=250"));
	}

	@Test
	public void interpolatesParameters() {
		// #10 takes the eleventh parameter, "k", so a marker's digits are read whole, not one at a
		// time.
		assertEquals("3 of 5", Helper.interpolate("#0 of #{1}", 3, 5));
		assertEquals("ten: k", Helper.interpolate("ten: #10", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k"));
		// A backslash keeps the marker as written and is itself dropped; a null parameter prints
		// as "null", and the (Object) cast passes it as one parameter instead of a null array.
		assertEquals("kept #{0}, null", Helper.interpolate("kept \\#{0}, #0", (Object) null));
		// A marker that is no index is replaced by "[key_error]", while later markers are still
		// filled.
		assertEquals("[key_error] x", Helper.interpolate("#{name} #0", "x"));
	}
}
