/*
 * Three FlowCollector wrappers that sit between an upstream flow and a consumer. One runs a
 * FlowMapper on each value and then passes the same value downstream. One forwards values until a
 * predicate fails and then aborts collection. One hands every value to a ValueConsumer for a fixed
 * target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowOperator<T, R>(private val downstream: FlowCollector<T>, private val action: FlowMapper<T, R>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        action.map(value)
        downstream.emit(value)
    }

}

class TakeWhileCollector<T>(private val predicate: suspend (T) -> Boolean, private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The predicate is checked once per value, in order. The first false ends collection, so
        // later values are never tested.
        if (predicate(value)) {
            downstream.emit(value)
        } else {
            // Stops the upstream flow once the predicate fails
            throw AbortFlowException(this)
        }
    }
}

class ValueForwardingCollector(private val consumer: ValueConsumer, private val target: ConsumerTarget) :
    FlowCollector<ConsumedValue> {
    override suspend fun emit(value: ConsumedValue) {
        consumer.consume(target, value)
    }
}
