package o

import android.net.Uri

/**
 * Uri.parse does not validate, so any string yields a Uri.
 */
public class StringUriMapper : DataMapper<String, Uri> {

    override fun map(data: String, options: MapperOptions): Uri {

        return Uri.parse(data)

    }

}
