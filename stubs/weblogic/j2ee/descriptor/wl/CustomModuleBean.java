package weblogic.j2ee.descriptor.wl;

/**
 * Stand-in for the application server's custom module entry: the uri of a configuration
 * descriptor within its module, and the bean interface its document is read into.
 */
public class CustomModuleBean {

    private final String uri;
    private final Class<?> beanInterface;

    public CustomModuleBean(String uri, Class<?> beanInterface) {
        this.uri = uri;
        this.beanInterface = beanInterface;
    }

    public String getUri() {
        return uri;
    }

    public Class<?> getBeanInterface() {
        return beanInterface;
    }
}
