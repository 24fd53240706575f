Template of WEB-INF/web.xml for JspServletGenerator: "@rule name" starts a rule,
"@name" in a rule is replaced by the generator's name().
@rule main
<?xml version="1.0" encoding="UTF-8"?>
<web-app xmlns="http://java.sun.com/xml/ns/j2ee" version="2.4">
@declareServlets@declareMappings</web-app>
@rule declareOneServlet
  <servlet>
    <servlet-name>@servletName</servlet-name>
    <servlet-class>jsp_servlet.@servletClass</servlet-class>
  </servlet>
@rule declareOneMapping
  <servlet-mapping>
    <servlet-name>@servletName</servlet-name>
    <url-pattern>/@urlPattern</url-pattern>
  </servlet-mapping>
@rule declareOneServletPortal
  <servlet>
    <servlet-name>@servletName</servlet-name>
    <servlet-class>jsp_servlet.@servletClass</servlet-class>
    <init-param>
      <param-name>portal-page</param-name>
      <param-value>/@urlPattern</param-value>
    </init-param>
  </servlet>
@rule declareOneMappingPortal
  <servlet-mapping>
    <servlet-name>@servletName</servlet-name>
    <url-pattern>/portal/@urlPattern</url-pattern>
  </servlet-mapping>
