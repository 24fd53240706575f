/*
 * Checks how JndiHelper finds a data source and narrows a looked-up object to a type. Data sources
 * are bound into the in-memory initial context and into an application environment context, and
 * that application is made current. After each test the current application is cleared. The nested
 * translator decides which names are translated before lookup.
 */
package com.bea.p13n.util;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.bea.p13n.jndi.JNDITranslator;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;

class JndiHelperTest {

    /** Registered in META-INF/services: maps "logical/x" to "x", other names to null. */
    public static class Translator implements JNDITranslator {
        public String translateDatasourceJNDI(String name) {
            return name.startsWith("logical/") ? name.substring("logical/".length()) : null;
        }
    }

    @AfterEach
    void noApplication() {
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(null);
    }

    @Test
    void lookupDataSourceTranslatesThenTriesTheApplicationBeforeTheInitialContext() throws Exception {
        Context initial = new InitialContext();
        DataSource inApp = new JdbcDataSource(), inInitial = new JdbcDataSource(), onlyInInitial = new JdbcDataSource();
        Context env = initial.createSubcontext("jndiHelperTestEnv");
        // The application's copy goes under jdbc in its environment, and a same-named copy sits at
        // the initial context root, so the test can tell which one a lookup reached.
        env.createSubcontext("jdbc").bind("jndiHelperDs", inApp);
        initial.bind("jndiHelperDs", inInitial);
        initial.bind("jndiHelperOther", onlyInInitial);
        ApplicationContextInternal app = new ApplicationContextInternal("jndiHelperApp");
        app.setEnvContext(env);
        ApplicationAccess.getApplicationAccess().setCurrentApplicationContext(app);

        // logical/jndiHelperDs translates to jndiHelperDs. Both contexts hold that name, and the
        // application's jdbc binding wins.
        assertSame(inApp, JndiHelper.lookupDataSource("logical/jndiHelperDs"));
        // The translator returns null for this name, yet the lookup still finds it under the given
        // name in the initial context.
        assertSame(onlyInInitial, JndiHelper.lookupDataSource("jndiHelperOther"));
        // A translated name found in neither place ends in NamingException rather than a null
        // result.
        assertThrows(NamingException.class, () -> JndiHelper.lookupDataSource("logical/nowhere"));
    }

    @Test
    void lookupNarrowGivesTheObjectAsItsTypeAndRefusesAnother() throws Exception {
        DataSource bound = new JdbcDataSource();
        new InitialContext().bind("jndiHelperNarrow", bound);

        assertSame(bound, JndiHelper.lookupNarrow("jndiHelperNarrow", DataSource.class));
        // The bound object is a DataSource and not a Context, so narrowing it to Context fails
        // with ClassCastException.
        assertThrows(ClassCastException.class, () -> JndiHelper.lookupNarrow("jndiHelperNarrow", Context.class));
    }
}
