package org.dalritor.framework;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.namespace.QName;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.text.StrLookup;
import org.apache.commons.lang.text.StrSubstitutor;
import org.apache.commons.logging.LogFactory;
import org.dalritor.framework.logging.Logger;

/**
 * Helper class provides useful tools to objects and provides common code to entire projects. 
 * For now, it provides a way to describe a class in xml or in a bean format.
 * It can be customized to add more useful stuff.
 *
 */
public class Helper implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Simple way to describe an object.
     * Describes the properties in the form propertyName -> propertyValue for normal classes.
     * Produces xml formatted string for jaxb generated classes.
     * 
     * @param  object  the object to describe.
     * 
     * @return the description as a string, or "[error]" if the object could not be described.
     */
	public static synchronized String describe(Object object) {
		// Checked failures from JAXB or bean introspection are logged and turn into "[error]";
		// runtime exceptions, such as from a null object, reach the caller.
		JAXBContext context;
		try {
			Package p = object.getClass().getPackage();
			// Only packages carrying an XmlSchema annotation, as JAXB-generated packages do, are
			// marshalled to XML; any other object is described as a property map.
			if(p.getAnnotation(XmlSchema.class) != null) {
				// One context and one marshaller are cached per package name, so later calls for
				// that package reuse them.
				context = contexts.get(p.getName());
				if(context == null) {
					context = JAXBContext.newInstance(p.getName());
					contexts.put(p.getName(), context);
				}
				Marshaller marsh = marshallers.get(p.getName());
				if(marsh == null) {
					marsh = context.createMarshaller();
					marsh.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
					marshallers.put(p.getName(), marsh);
				}
				ByteArrayOutputStream outStream = new ByteArrayOutputStream();
				// The fixed QName wraps the object in an element, so classes without a root
				// element annotation still marshal.
				marsh.marshal(new JAXBElement(new QName("uri", "local"), object.getClass(), object), outStream);
				return outStream.toString();
			} else
				return BeanUtils.describe(object).toString();
		} catch (JAXBException e) {
			LogFactory.getLog(Helper.class).error("describe error.", e);
		} catch (IllegalAccessException e) {
			LogFactory.getLog(Helper.class).error("describe error.", e);
		} catch (InvocationTargetException e) {
			LogFactory.getLog(Helper.class).error("describe error.", e);
		} catch (NoSuchMethodException e) {
			LogFactory.getLog(Helper.class).error("describe error.", e);
		}
		return "[error]";
	}
	protected static Map<String, JAXBContext> contexts = new HashMap<String, JAXBContext>();
	protected static Map<String, Marshaller> marshallers = new HashMap<String, Marshaller>();
	
	/**
	 * Reference the logger. 
	 */
	public Logger log;
    public Helper() {
    	this(null);
    }
    public Helper(Class<?> clazz) {
    	// A null class means the logger is named after the runtime class, so subclasses get their
    	// own topic.
    	if(clazz == null)
    		clazz = getClass();
		log = new Logger(LogFactory.getLog(clazz));
    }
    
	private static class ParamsStrLookup extends StrLookup 
	{
    	Object[] params;

		ParamsStrLookup(Object [] params)
		{
			this.params = params;
		}
    	/**
    	 * A non-numeric key yields "[key_error]" and a null parameter yields "null"; an index
    	 * outside params throws ArrayIndexOutOfBoundsException.
    	 */
    	public String lookup(String key)
    	{
    		try {				
    			int k = Integer.parseInt(key);
    			if(params[k] == null)
    				return "null";
				return params[k].toString();
			} catch (NumberFormatException e) {
				return "[key_error]";
			}
    	}
	}
	
	/**
	 * Interpolate objects parameters inside a template string. 
	 * @param template object to obtain a string by calling toString().
	 * @param params values referenced in the template as #0, #1, ... or #{0}, #{1}, ...
	 * @return the template with the references replaced by the parameters.
	 */
	public static String interpolate(Object template, Object... params) {
		String str = template.toString();
		// Bare references are rewritten to the braced form first; the digits are greedy, so "#10"
		// means parameter 10, never parameter 1 followed by "0". Example: interpolate("#0 of
		// #{1}", 3, 5) returns "3 of 5".
		str = str.replaceAll("#([0-9]+)", "#{$1}");
        // A backslash before "#{" escapes a reference and leaves it in the output.
        StrSubstitutor sub = new StrSubstitutor(new ParamsStrLookup(params), "#{", "}", '\\');
        return sub.replace(str);	
	}
}
