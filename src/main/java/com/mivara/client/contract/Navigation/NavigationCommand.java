/*
 * Declares a single callback that is handed an activity class to navigate to.
 */
package com.mivara.client.contract.Navigation;

public interface NavigationCommand {
    void navigate(Class axuilaryActivity);
}
