// Stand-in for the Hyphenate IM SDK's message body base class, written for this project's callers.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
