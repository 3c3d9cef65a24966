// Stand-in for Firebase Datatransport (com.google.firebase:firebase-datatransport), not used from a registry here.
// The app's component list names this registrar; a/b/c(container) are the factories it calls,
// kept under the names the app uses. Nothing is sent from here, so they provide no transport.
package com.google.firebase.datatransport;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class TransportRegistrar implements ComponentRegistrar {
    public static Object a(Object container) {
        return null;
    }

    public static Object b(Object container) {
        return null;
    }

    public static Object c(Object container) {
        return null;
    }

    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }
}
