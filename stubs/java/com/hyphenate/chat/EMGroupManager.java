// Stand-in for the Hyphenate IM SDK's group manager, written for this project's callers.
// The app uses no groups, so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
