// Stand-in for the Youzan shop SDK (shop service and its sign-in can't be had here): base of the page events an app subscribes to.
package com.youzan.sdk.event;

public abstract class Event {
}
