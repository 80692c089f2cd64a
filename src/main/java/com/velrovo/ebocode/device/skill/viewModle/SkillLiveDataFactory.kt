package com.velrovo.ebocode.device.skill.viewModle

import androidx.lifecycle.MutableLiveData
import com.velrovo.ebocode.device.skill.SkillLibObject

/**
 * Creates the empty MutableLiveData used as the lazy initializer for the view model's skill list.
 */
object SkillLiveDataFactory:() -> MutableLiveData<List<SkillLibObject>> {
    override fun invoke(): MutableLiveData<List<SkillLibObject>> {
      return MutableLiveData()
    }
}
