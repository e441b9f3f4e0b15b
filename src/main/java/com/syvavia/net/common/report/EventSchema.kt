/*
 * Holds only an empty open class for parameter-key holders to extend.
 */
package com.syvavia.net.common.report

/**
 * @Description: 事件参数名的基类，各上报类的 Keys 继承它
 */
object EventSchema {
    open class Keys
}
