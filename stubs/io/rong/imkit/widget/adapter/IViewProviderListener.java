// Stand-in for RongCloud IMKit (io.rong.imkit, not served): listener handed to message providers.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}
