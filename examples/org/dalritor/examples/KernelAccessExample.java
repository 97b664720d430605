/*
 * Drives the Kernel through its asynchronous access from one main method. It registers a model
 * listener and sends seven model updates. It then waits on a latch until seven change notices have
 * come back, queries the instance list and the kitchen's property values, and finally asks for an
 * action with one literal input. The listener thread and main share only the latch. The helpers
 * literal and reference build the value objects the update calls take, and describe turns each
 * change notice into text.
 */
package org.dalritor.examples;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.commons.beanutils.BeanUtils;
import org.dalritor.kernel.asyncaccess.KernelAsyncAccess;
import org.dalritor.kernel.communication.modelchange.MCMessage;
import org.dalritor.kernel.communication.modelupdate.InstanceReference;
import org.dalritor.kernel.communication.modelupdate.InstanceValue;
import org.dalritor.kernel.communication.modelupdate.LiteralValue;
import org.dalritor.kernel.communication.queryanswer.QAPropertyValues;
import org.dalritor.kernel.communication.queryanswer.QAValue;

/**
 * An example of the library's use, with the Kernel (or its stand-in) running: it listens to the
 * model changes, changes the model, queries it and executes an action.
 */
public class KernelAccessExample {

	public static void main(String[] args) throws Exception {
		KernelAsyncAccess kernel = KernelAsyncAccess.getAsyncAccess();
		// The count of 7 matches the seven update calls below, each expected to come back as one
		// change notice; adding or dropping a call without changing the count makes the wait run
		// to its ten-second timeout.
		CountDownLatch changes = new CountDownLatch(7);
		kernel.addModelListener(change -> {
			System.out.println("Change: " + change.getClass().getSimpleName() + " " + describe(change));
			changes.countDown();
		});

		kernel.createInstance("Lamp", "lamp1");
		kernel.createInstance("Room", "kitchen");
		kernel.setPropertyValue("lamp1", "colour", literal("red"));
		kernel.addPropertyValue("kitchen", "lamps", reference("lamp1"));
		kernel.addPropertyValue("kitchen", "tags", literal("bright"));
		kernel.addPropertyValue("kitchen", "tags", literal("warm"));
		kernel.removePropertyValue("kitchen", "tags", literal("bright"));
		// the topics are asynchronous: the Kernel has made the changes once it has told of them
		if (!changes.await(10, TimeUnit.SECONDS))
			System.out.println("Not all changes arrived; is the Kernel running?");

		System.out.println("Instances: " + kernel.getInstances());
		for (QAPropertyValues property : kernel.getInstancePropertiesValues("kitchen").getPropertyValues()) {
			StringBuilder values = new StringBuilder();
			// A value is either a reference to another instance (element value) or a literal, and
			// the element value is printed when set, so lamps prints lamp1 and tags prints warm
			// after bright was removed.
			for (QAValue value : property.getValues())
				values.append(' ').append(value.getElementValue() != null ? value.getElementValue() : value.getLiteralValue());
			System.out.println("kitchen " + property.getPropertyId() + " (" + property.getPropertyType() + "):" + values);
		}

		InstanceValue input = new InstanceValue();
		LiteralValue brightness = literal(80);
		// An action input is an InstanceValue whose properties are literals, each tagged with the
		// property id it sets; here brightness = 80.
		brightness.setPropertyId("brightness");
		input.getProperties().add(brightness);
		kernel.executeAction("switchOn", "lamp1", input);
		System.out.println("Executed switchOn on lamp1 with brightness 80");
		// the access keeps its connection open for the life of the program
		System.exit(0);
	}

	private static LiteralValue literal(Object value) {
		LiteralValue literal = new LiteralValue();
		literal.setValue(value);
		return literal;
	}

	private static InstanceReference reference(String instanceId) {
		InstanceReference reference = new InstanceReference();
		reference.setInstanceId(instanceId);
		return reference;
	}

	private static String describe(MCMessage change) {
		try {
			// BeanUtils.describe maps each readable bean property to its string form, and "class"
			// is dropped because every object has getClass; any failure is turned into the
			// exception's text so the listener never throws.
			Map<String, String> properties = BeanUtils.describe(change);
			properties.remove("class");
			return properties.toString();
		} catch (Exception e) {
			return e.toString();
		}
	}
}
