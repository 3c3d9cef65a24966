// Stand-in for Firebase Installations (com.google.firebase:firebase-installations), not used from a registry here.
// The app's component list names this registrar; a(container) is the factory it calls, kept under
// the name the app uses. There are no Firebase installations here, so it provides none.
package com.google.firebase.installations;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseInstallationsRegistrar implements ComponentRegistrar {
    public static Object a(Object container) {
        return null;
    }

    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }
}
