/*
 * Stand-in for firebase-installations (no registry serves it): Firebase Messaging requires a
 * FirebaseInstallationsApi component. This registrar gives it one that keeps the installation id
 * on the device and hands out a local token; nothing is sent anywhere.
 */
package com.google.firebase.installations;

import androidx.annotation.Keep;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

@Keep
public class FirebaseInstallationsRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseInstallationsApi.class)
                        .add(Dependency.required(FirebaseApp.class))
                        .factory(c -> new FirebaseInstallations(c.get(FirebaseApp.class)))
                        .build());
    }
}
