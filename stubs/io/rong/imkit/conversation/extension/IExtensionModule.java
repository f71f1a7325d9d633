// Stand-in for RongCloud IMKit (io.rong.imkit, not served): an input-bar extension module (the plain chat
// screen of this stand-in has no extension bar).
package io.rong.imkit.conversation.extension;

public interface IExtensionModule {
}
