package com.zalrirex.alireza.khatoon.api

import a.a.k
import com.zalrirex.alireza.khatoon.model.api.AllCities
import com.zalrirex.alireza.khatoon.model.api.CancelOrder
import com.zalrirex.alireza.khatoon.model.api.ChangeBookTime
import com.zalrirex.alireza.khatoon.model.api.Credit
import com.zalrirex.alireza.khatoon.model.api.DaySchedule
import com.zalrirex.alireza.khatoon.model.api.Holiday
import com.zalrirex.alireza.khatoon.model.api.IncreaseCredit
import com.zalrirex.alireza.khatoon.model.api.Introduce
import com.zalrirex.alireza.khatoon.model.api.Login
import com.zalrirex.alireza.khatoon.model.api.LoginVerify
import com.zalrirex.alireza.khatoon.model.api.Messages
import com.zalrirex.alireza.khatoon.model.api.Order
import com.zalrirex.alireza.khatoon.model.api.Register
import com.zalrirex.alireza.khatoon.model.api.SendComment
import com.zalrirex.alireza.khatoon.model.api.SendTokenFireBase
import com.zalrirex.alireza.khatoon.model.api.Signup
import com.zalrirex.alireza.khatoon.model.api.Slider
import com.zalrirex.alireza.khatoon.model.api.Update
import com.zalrirex.alireza.khatoon.model.api.UpdateProfile
import com.zalrirex.alireza.khatoon.model.api.UserCredit
import com.zalrirex.alireza.khatoon.model.api.UserOrders
import com.zalrirex.alireza.khatoon.util.uncaughtexception.CrashReport
import d.b_2
import d.c.c_2
import d.c.e_2
import d.c.f_2
import d.c.o
import d.c.t

// Every call goes to the same endpoint; the "type" query parameter selects the action.
interface ApiService {

    @e_2
    @o(a = ".")
    fun registerUser(@c_2(a = "mob") token: String,
                     @c_2(a = "email") type: String,
                     @c_2(a = "nation_code") phone: String,
                     @t(a = "type") type2: String): b_2<Register>

    @e_2
    @o(a = ".")
    fun contactUs(@c_2(a = "token") token: String,
                  @c_2(a = "subject") type: String,
                  @c_2(a = "desc") phone: String,
                  @t(a = "type") type2: String? = "contact-us"): k<Introduce>

    @e_2
    @o(a = ".")
    fun loginUser(@c_2(a = "mob") phone: String,
                  @t(a = "type") type: String? = "login"): k<Login>

    @e_2
    @o(a = ".")
    fun loginVerifyUser(@c_2(a = "mob") token: String,
                        @c_2(a = "code") code: String,
                        @t(a = "type") type: String? = "login-verify"): k<LoginVerify>

    @e_2
    @o(a = ".")
    fun signupUser(@c_2(a = "token") phone: String,
                   @c_2(a = "firstName") firstName: String,
                   @c_2(a = "lastName") lastName: String,
                   @t(a = "type") type: String? = "update-profile"): k<Signup>

    @e_2
    @o(a = ".")
    fun getCredit(@c_2(a = "token") token: String, @t(a = "type") type: String? = "get-credit"): k<Credit>

    @e_2
    @o(a = ".")
    fun getSlider(@c_2(a = "token") token: String, @t(a = "type") type: String?): k<Slider>

    @e_2
    @o(a = ".")
    fun getMessages(@c_2(a = "token") token: String,
                    @c_2(a = "cPage") cPage: Int,
                    @t(a = "type") type: String? = "messages"): k<Messages>

    @e_2
    @o(a = ".")
    fun getDaySchedule(@c_2(a = "token") token: String, @c_2(a = "hid") hid: String,
                       @c_2(a = "cYear") cYear: Int, @c_2(a = "cMonth") cMonth: Int,
                       @c_2(a = "cDay") cDay: Int, @t(a = "type") type: String? = "day-schedule"): k<DaySchedule>

    @f_2(a = ".")
    fun getHolidays(@t(a = "type") type: String? = "holidays"): k<Holiday>

    @e_2
    @o(a = ".")
    fun setOrder(@c_2(a = "token") token: String,
                 @c_2(a = "hid") hid: String,
                 @c_2(a = "services") service: String,
                 @c_2(a = "payMethod") payMethod: String,
                 @c_2(a = "usingCredit") usingCredit: String,
                 @c_2(a = "bookingTime") bookingTime: String,
                 @c_2(a = "coupon") coupon: String,
                 @c_2(a = "bank") bank: String,
                 @t(a = "type") type: String? = "order"): k<Order>

    @e_2
    @o(a = ".")
    fun checkUpdate(@c_2(a = "token") token: String,
                    @c_2(a = "lastUpdateTime") lastUpdateTime: Long,
                    @t(a = "type") type: String? = "update"): k<Update>

    @e_2
    @o(a = ".")
    fun getUserOrders(@c_2(a = "token") token: String,
                      @c_2(a = "cPage") cPage: Int,
                      @c_2(a = "status") status: String,
                      @t(a = "type") type: String? = "user-orders"): k<UserOrders>


    @e_2
    @o(a = ".")
    fun sendComment(@c_2(a = "token") token: String,
                    @c_2(a = "orderId") orderId: String,
                    @c_2(a = "hid") hid: Int,
                    @c_2(a = "cleaning") cleaning: Int,
                    @c_2(a = "quality") quality: Int,
                    @c_2(a = "punctuality") punctuality: Int,
                    @c_2(a = "comment") comment: String,
                    @c_2(a = "image") image: String,
                    @t(a = "type") type: String? = "send-comment"): k<SendComment>

    @e_2
    @o(a = ".")
    fun getAllCities(@c_2(a = "token") token: String, @t(a = "type") type: String): b_2<AllCities>

    @e_2
    @o(a = ".")
    fun cancelOrder(@c_2(a = "token") token: String,
                    @c_2(a = "orderId") orderId: String,
                    @t(a = "type") type: String? = "cancel-order"): k<CancelOrder>

    @e_2
    @o(a = ".")
    fun changeBookOrder(@c_2(a = "token") token: String,
                        @c_2(a = "orderId") orderId: String,
                        @c_2(a = "newTime") newTime: String,
                        @t(a = "type") type: String? = "change-booking-time"): k<ChangeBookTime>

    @e_2
    @o(a = ".")
    fun getUserCredits(@c_2(a = "token") token: String,
                       @c_2(a = "cPage") cPage: Int,
                       @t(a = "type") type: String? = "user-credits"): k<UserCredit>

    @e_2
    @o(a = ".")
    fun increaseCredit(@c_2(a = "token") token: String,
                       @c_2(a = "amount") amount: String,
                       @t(a = "type") type: String? = "increase-credit"): k<IncreaseCredit>

    @e_2
    @o(a = ".")
    fun updateProfile(@c_2(a = "token") token: String,
                      @c_2(a = "firstName") firstName: String,
                      @c_2(a = "lastName") lastName: String,
                      @c_2(a = "tell") tell: String,
                      @c_2(a = "country") country: String,
                      @c_2(a = "state") state: String,
                      @c_2(a = "city") city: String,
                      @c_2(a = "grade") grade: String,
                      @t(a = "type") type: String? = "update-profile"): b_2<UpdateProfile>

    @e_2
    @o(a = ".")
    fun sendCrashReport(@t(a = "type") type: String,
                        @c_2(a = "token") token: String,
                        @c_2(a = "crash") crash: String): b_2<CrashReport>

    @e_2
    @o(a = ".")
    fun sendTokenFireBase(@c_2(a = "token") token: String,
                          @c_2(a = "firebaseToken") firebaseToken: String,
                          @t(a = "type") type: String? = "firebase-token"): b_2<SendTokenFireBase>

}
