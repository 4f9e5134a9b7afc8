/*
 * Binds TableDao to my_templates, keyed by template_business_id, with rows mapped by
 * Rows::template; it adds only a typed per-business read.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.templatedata.MyTemplate

/** DAO of the my_templates table (templates a business customised). */
class TemplateDao(database: AppDatabase) :
    TableDao<MyTemplate>(database, Tables.templates(), "template_business_id", Rows::template) {

    fun getTemplatesByBusiness(businessId: Long): List<MyTemplate> = getByBusiness(businessId)
}
