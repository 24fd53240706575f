package weblogic.descriptor.internal;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Stand-in for the application server's descriptor reader: turns a descriptor document into its
 * bean tree using only what the beans expose. The root element becomes the root bean (the bean
 * interface's Impl); each element is found among its bean's properties by local name through the
 * bean's schema helper; a plain value goes through the property's public setter (string arrays
 * collected from repeated elements), a child bean is the one its getter already holds or the one
 * its create method makes (with the key, when the child type has one), and is then read the same
 * way.
 */
public final class DescriptorReader {

    private DescriptorReader() {
    }

    /**
     * Reads a document into a new tree of the bean interface's Impl, then validates the tree when
     * asked. Bad values and unknown elements throw IllegalArgumentException.
     */
    public static <T> T read(InputStream in, Class<T> beanInterface, boolean validate) throws IOException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Cannot parse the descriptor of " + beanInterface.getName(), e);
        }
        AbstractDescriptorBean bean = newRoot(beanInterface);
        String rootName = bean._getSchemaHelper2().getRootElementName();
        if (!root.getLocalName().equals(rootName)) {
            throw new IllegalArgumentException("Expected <" + rootName + "> but found <" + root.getLocalName() + ">");
        }
        fill(bean, root, "/" + rootName);
        if (validate) {
            bean._validate();
        }
        return beanInterface.cast(bean);
    }

    /** A new, empty root bean: the bean interface's Impl. */
    public static AbstractDescriptorBean newRoot(Class<?> beanInterface) {
        try {
            return (AbstractDescriptorBean) Class.forName(beanInterface.getName() + "Impl", true,
                beanInterface.getClassLoader()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No bean for " + beanInterface.getName(), e);
        }
    }

    private static void fill(AbstractDescriptorBean bean, Element element, String xpath) {
        SchemaHelper schema = bean._getSchemaHelper2();
        Map<String, List<String>> arrays = new LinkedHashMap<String, List<String>>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) {
                continue;
            }
            Element child = (Element) node;
            String name = child.getLocalName();
            int propIndex = schema.getPropertyIndex(name);
            if (propIndex < 0) {
                throw new IllegalArgumentException("Unknown element <" + name + "> in " + xpath);
            }
            String property = bean._getHelper().getPropertyName(propIndex);
            if (schema.isBean(propIndex)) {
                fill(childBean(bean, property, schema.getSchemaHelper(propIndex), schema.isArray(propIndex), child),
                     child, xpath + "/" + name);
            } else if (schema.isArray(propIndex)) {
                arrays.computeIfAbsent(property, p -> new ArrayList<String>()).add(child.getTextContent());
            } else if (!bean._isPropertyAKey(new Munger.ReaderEventInfo(name, xpath + "/" + name))) {
                // A key was already given to the create method that made the bean.
                Method setter = method(bean, "set" + property, 1);
                invoke(bean, setter, value(setter.getParameterTypes()[0], child.getTextContent(), name));
            }
        }
        for (Map.Entry<String, List<String>> array : arrays.entrySet()) {
            invoke(bean, method(bean, "set" + array.getKey(), 1),
                   (Object) array.getValue().toArray(new String[0]));
        }
    }

    /** The child bean of a property, for the element that holds it. */
    private static AbstractDescriptorBean childBean(AbstractDescriptorBean bean, String property,
                                                    SchemaHelper childSchema, boolean isArray, Element element) {
        if (!isArray) {
            Object existing = invoke(bean, method(bean, "get" + property, 0));
            if (existing != null) {
                return (AbstractDescriptorBean) existing;
            }
        }
        String[] keyNames = childSchema.getKeyElementNames();
        Object[] keys = new Object[keyNames.length];
        for (int i = 0; i < keys.length; i++) {
            for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element && keyNames[i].equals(node.getLocalName())) {
                    keys[i] = node.getTextContent();
                }
            }
            if (keys[i] == null) {
                throw new IllegalArgumentException("<" + element.getLocalName() + "> needs its <" + keyNames[i] + ">");
            }
        }
        // The create method of the most specific type the child's Impl implements.
        Class<?> childImpl = childSchema.getClass().getDeclaringClass();
        Method create = null;
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().startsWith("create") && m.getParameterCount() == keys.length
                && m.getReturnType().isAssignableFrom(childImpl)
                && (create == null || create.getReturnType().isAssignableFrom(m.getReturnType()))) {
                create = m;
            }
        }
        if (create == null) {
            throw new IllegalArgumentException("No way to create " + property + " in " + bean.getClass().getName());
        }
        return (AbstractDescriptorBean) invoke(bean, create, keys);
    }

    private static Object value(Class<?> type, String text, String element) {
        if (type == String.class) {
            return text;
        }
        String value = text.trim();
        if (type == boolean.class || type == Boolean.class) {
            if (value.equals("true") || value.equals("1")) {
                return Boolean.TRUE;
            }
            if (value.equals("false") || value.equals("0")) {
                return Boolean.FALSE;
            }
            throw new IllegalArgumentException("<" + element + "> is not a boolean: " + value);
        }
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(value);
        }
        if (type == long.class || type == Long.class) {
            return Long.valueOf(value);
        }
        throw new IllegalArgumentException("<" + element + "> has a value of type " + type.getName());
    }

    private static Method method(Object bean, String name, int parameterCount) {
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == parameterCount) {
                return m;
            }
        }
        throw new IllegalArgumentException("No method " + name + " in " + bean.getClass().getName());
    }

    /** Invokes a bean method; what it throws comes out as is, checked exceptions wrapped. */
    private static Object invoke(Object bean, Method method, Object... args) {
        try {
            return method.invoke(bean, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalArgumentException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
