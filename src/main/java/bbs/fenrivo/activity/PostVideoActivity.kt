/*
 * Holds one top-level RxJava subscription, and reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package bbs.fenrivo.activity

import rx.Subscription

lateinit var mSubscription: Subscription
