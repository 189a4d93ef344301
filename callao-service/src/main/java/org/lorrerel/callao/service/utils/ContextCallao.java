package org.lorrerel.callao.service.utils;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorrerel.callao.entity.CallaoDAOHelper;
import org.nuiton.i18n.I18n;
import org.nuiton.i18n.init.ClassPathI18nInitializer;
import org.nuiton.topia.TopiaContext;
import org.nuiton.topia.TopiaContextFactory;

/**
 * Opens the root TopiaContext once, on the settings file callao.properties found on the
 * classpath, and hands it to every service.
 */
public class ContextCallao {

    private static final Log log = LogFactory.getLog(ContextCallao.class);

    private static ContextCallao instance;

    private TopiaContext rootContext;

    private ContextCallao() {
        try {
            // The default initializer of nuiton-i18n takes the application class loader for a
            // URLClassLoader, which it is no longer; the ToPIA jar holds the messages it needs.
            URL topiaJar = TopiaContext.class.getProtectionDomain().getCodeSource().getLocation();
            I18n.init(new ClassPathI18nInitializer(new URLClassLoader(new URL[] {topiaJar})),
                    Locale.getDefault());
            Properties config = new Properties();
            InputStream settings = ContextCallao.class.getResourceAsStream("/callao.properties");
            config.load(settings);
            settings.close();
            config.setProperty("topia.persistence.classes",
                    CallaoDAOHelper.getImplementationClassesAsString());
            rootContext = TopiaContextFactory.getContext(config);
        } catch (Exception e) {
            log.error("Impossible d'ouvrir la base Callao", e);
        }
    }

    public static synchronized ContextCallao getInstance() {
        if (instance == null) {
            instance = new ContextCallao();
        }
        return instance;
    }

    public TopiaContext getContext() {
        return rootContext;
    }
}
