// Stand-in for the Hyphenate IM SDK's EMOptions, written for this project's callers. The stand-in
// takes no options.
package com.hyphenate.chat;

public class EMOptions {
}
