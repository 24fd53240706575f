<%@ page contentType="text/html" %>
<html><body><a href="account/login.jsp">Log in</a></body></html>
