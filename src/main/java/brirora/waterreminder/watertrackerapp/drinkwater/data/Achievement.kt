/*
 * Parcelable data record for one achievement, with a nullable id, five text fields and a reached
 * flag. equals compares all seven fields, and hashCode folds them in the same order. writeToParcel
 * and CREATOR must use one shared layout: an id marker with the optional id, then the five
 * strings, then reach as an int.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.data

import strings.StringDecoder

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.text.StringBuilderUtils

@Keep
public data class Achievement(
    public var id: Int?,
    public var name: String,
    public var title: String,
    public var tit_v: String,
    public var icon: String,
    public var type: String,
    public var reach: Boolean = false
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    public override fun describeContents(): Int {
        return 0
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Achievement) return false
        val achievement = other as Achievement
        if (id != achievement.id) return false
        if (name != achievement.name) return false
        if (title != achievement.title) return false
        if (tit_v != achievement.tit_v) return false
        if (icon != achievement.icon) return false
        if (type != achievement.type) return false
        if (reach != achievement.reach) return false
        return true
    }

    public override fun hashCode(): Int {
        // The property is copied to a local val so that the null check below can smart-cast it.
        val id = id
        val prime = 31
        // A null id counts as 0; each combineHash call then takes the running value, 31 and the
        // next string, in the order name, title, tit_v, icon, type.
        val num: Int = StringBuilderUtils.combineHash(
            StringBuilderUtils.combineHash(
                StringBuilderUtils.combineHash(
                    StringBuilderUtils.combineHash(
                        StringBuilderUtils.combineHash((if (id == null) 0 else id.hashCode()) * prime, prime, name),
                        prime, title
                    ),
                    prime, tit_v
                ),
                prime, icon
            ),
            prime, type
        )
        // reach is added last instead of being multiplied in: Boolean.hashCode adds 1231 for true
        // and 1237 for false.
        return reach.hashCode() + num
    }

    public override fun toString(): String {
        val builder = StringBuilder()
        // Builds the text through StringDecoder and the StringBuilders helpers: the id first, then
        // each string field, with reach and ')' closing it.
        builder.append(StringDecoder.decodeString("", ""))
        builder.append(this.id)
        builder.append(StringDecoder.decodeString("", ""))
        app.core.StringBuilders.appendField(builder, this.name, "", "")
        app.core.StringBuilders.appendField(builder, this.title, "", "")
        app.core.StringBuilders.appendField(builder, this.tit_v, "", "")
        app.core.StringBuilders.appendField(builder, this.icon, "", "")
        app.core.StringBuilders.appendField(builder, this.type, "", "")
        return app.core.StringBuilders.finish(builder, this.reach, ')')
    }

    public override fun writeToParcel(dest: Parcel, i: Int) {
        val id = id
        // A null id is written as one int, 0; a present id is written as 1 followed by the value,
        // for example id 5 gives 1, 5.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(tit_v)
        dest.writeString(icon)
        dest.writeString(type)
        dest.writeInt(if (reach) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Achievement> = object : Parcelable.Creator<Achievement> {
            // The arguments are evaluated left to right, which matches the write order; the second
            // readInt happens only after a nonzero marker, and null strings become "" because the
            // fields are non-null.
            override fun createFromParcel(source: Parcel): Achievement = Achievement(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
                source.readString() ?: "", source.readString() ?: "", source.readInt() != 0
            )

            // Array slots start as null for the Parcelable framework to fill.
            override fun newArray(size: Int): Array<Achievement?> = arrayOfNulls(size)
        }
    }
}
