package forms.db

import reactive.FormFlow

interface FormsStore {
    fun saveForm(formId: String, formStructure: String): FormFlow

    fun getForm(formId: String): FormFlow

    fun deleteAll(): FormFlow
}
