package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.CompositeMediator;
import io.realm.internal.RealmProxyMediator;

import java.util.Arrays;

/**
 * The mediator for ManagerModule, the task manager's Realm. It holds RTask and RSession, but an
 * RSession links its RUser, and RUser links on through RTag into the receipt classes, so every
 * class of the default Realm has to be here too: the two mediators of that Realm, joined.
 */
@RealmModule
class ManagerModuleMediator extends CompositeMediator {

    public ManagerModuleMediator() {
        super(Arrays.<RealmProxyMediator>asList(new SharedModuleMediator(), new ReceiptApplicationModuleMediator()));
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
