package com.lorrelio.com.borriana.Incidences;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.Dialogs.LocationDialog;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.adapters.PhotoPickerAdapter;
import com.lorrelio.com.borriana.interfaces.IIncidences;
import com.lorrelio.com.borriana.models.Incidence.IncidenceCategory;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DataStorage;
import com.lorrelio.com.borriana.utils.StringConverter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * Reports a new incidence: a category and subcategory from the server's list, the device's last
 * known place with its address, an optional photo and a comment.
 */
public class IncidenceActivity extends BaseActionBarActivity {

    private static final int REQUEST_CATEGORY = 1;
    private static final int REQUEST_SUBCATEGORY = 2;
    static final int REQUEST_CAMERA = 3;
    static final int REQUEST_GALLERY = 4;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 198;

    private String categoriesJson;
    private ArrayList<IncidenceCategory> categories = new ArrayList<>();
    private int selectedCategory = -1;
    private int selectedSubcategory = -1;
    private Location location;
    private String address;
    Geocoder geocoder;

    private TextView textCategory;
    private TextView textSubcategory;
    private TextView textLocation;
    private ImageView incidenceImage;
    private EditText comments;
    private Button buttonSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incidence);
        setToolbar(getString(R.string.incidence_title));

        // A photo kept from an earlier incidence must not travel with this one.
        DataStorage.getInstance().setFotoOriginal(null);
        geocoder = new Geocoder(this, Locale.getDefault());

        textCategory = findViewById(R.id.incidence_text_category);
        textSubcategory = findViewById(R.id.incidence_text_subcategory);
        textLocation = findViewById(R.id.incidence_text_location);
        incidenceImage = findViewById(R.id.incidence_image);
        comments = findViewById(R.id.incidence_comments);
        buttonSend = findViewById(R.id.incidence_button_send);

        findViewById(R.id.incidence_category_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categoriesJson != null) {
                    Intent i = new Intent(getApplicationContext(), IncidenceCategoryActivity.class);
                    i.putExtra("categories", categoriesJson);
                    i.putExtra("selected", selectedCategory);
                    startActivityForResult(i, REQUEST_CATEGORY);
                }
            }
        });
        findViewById(R.id.incidence_button_place).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPlace();
            }
        });
        findViewById(R.id.incidence_button_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickPhoto(IncidenceActivity.this);
            }
        });
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendIncidence();
            }
        });

        if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("location_dialog_show_again", true)) {
            new LocationDialog().show(getFragmentManager(), "LOCATION");
        }

        loadCategories();
    }

    private void loadCategories() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(AppUtilites.getPath()).setClient(new OkClient())
                .setConverter(new StringConverter())
                .setLogLevel(RestAdapter.LogLevel.FULL).build();

        IIncidences incidencesInterface = restAdapter.create(IIncidences.class);
        incidencesInterface.getIncidenceCategories(AppUtilites.getLanguageInUse(getApplicationContext()), new Callback<String>() {
            @Override
            public void success(String s, Response response) {
                categories = new Gson().fromJson(s, new TypeToken<ArrayList<IncidenceCategory>>() { }.getType());
                categoriesJson = s;
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d("DEBUG", "Error! " + error.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CATEGORY) {
            // A new category clears the subcategory, which is picked next.
            selectedCategory = data.getIntExtra("position", -1);
            selectedSubcategory = -1;
            textCategory.setText(categories.get(selectedCategory).getName());
            textSubcategory.setText("");
            Intent i = new Intent(getApplicationContext(), IncidenceCategoryActivity.class);
            i.putExtra("categories", categoriesJson);
            i.putExtra("category", selectedCategory);
            startActivityForResult(i, REQUEST_SUBCATEGORY);
        } else if (requestCode == REQUEST_SUBCATEGORY) {
            selectedSubcategory = data.getIntExtra("position", -1);
            textSubcategory.setText(categories.get(selectedCategory).getSubcategories().get(selectedSubcategory).getName());
        } else {
            Bitmap photo = keepPhoto(this, requestCode, data);
            if (photo != null) {
                incidenceImage.setImageBitmap(photo);
            }
        }
    }

    /**
     * The device's last known place, asking for the location permission first. Its address is
     * looked up off the main thread; without one the coordinates stand in.
     */
    private void getPlace() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location lastKnown = null;
        for (String provider : locationManager.getProviders(true)) {
            if (lastKnown == null) {
                lastKnown = locationManager.getLastKnownLocation(provider);
            }
        }
        if (lastKnown == null) {
            showMessage(getString(R.string.incidence_no_location), false);
            return;
        }

        final Location found = lastKnown;
        new Thread(new Runnable() {
            public void run() {
                String text = found.getLatitude() + ", " + found.getLongitude();
                try {
                    List<Address> addresses = geocoder.getFromLocation(found.getLatitude(), found.getLongitude(), 1);
                    if (addresses != null && addresses.size() > 0) {
                        text = addresses.get(0).getAddressLine(0);
                    }
                } catch (IOException e) {
                    Log.d("DEBUG", "No address: " + e.getMessage());
                }
                final String placeAddress = text;
                runOnUiThread(new Runnable() {
                    public void run() {
                        location = found;
                        address = placeAddress;
                        textLocation.setText(placeAddress);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPlace();
            } else {
                showMessage(getString(R.string.incidence_no_location), false);
            }
        }
    }

    /** Camera or gallery, offered with PhotoPickerAdapter; the answer comes to onActivityResult. */
    static void pickPhoto(final Activity activity) {
        List<String> texts = Arrays.asList(activity.getString(R.string.photo_camera), activity.getString(R.string.photo_gallery));
        List<Integer> images = Arrays.asList(R.drawable.placeholder, R.drawable.placeholder);
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.incidence_add_photo))
                .setAdapter(new PhotoPickerAdapter(activity, texts, images), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                        } else {
                            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
                            gallery.setType("image/*");
                            activity.startActivityForResult(gallery, REQUEST_GALLERY);
                        }
                    }
                })
                .show();
    }

    /**
     * The photo a camera or gallery result carries, kept in DataStorage and written as
     * incidence.jpg in the app's pictures folder, the file the uploads read; null if there is none.
     */
    static Bitmap keepPhoto(Activity activity, int requestCode, Intent data) {
        Bitmap photo = null;
        try {
            if (requestCode == REQUEST_CAMERA && data != null && data.getExtras() != null) {
                photo = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
                photo = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(data.getData()));
            }
            if (photo != null) {
                FileOutputStream out = new FileOutputStream(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "incidence.jpg"));
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                DataStorage.getInstance().setFotoOriginal(photo);
            }
        } catch (IOException e) {
            Log.d("DEBUG", "Photo not kept: " + e.getMessage());
            photo = null;
        }
        return photo;
    }

    /** Sends the incidence, refusing it first when its category or place is missing. */
    private void sendIncidence() {
        if (selectedCategory == -1) {
            showMessage(getString(R.string.incidence_select_category), false);
            return;
        }
        if (location == null) {
            showMessage(getString(R.string.incidence_error_location), false);
            return;
        }
        buttonSend.setEnabled(false);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        IncidenceCategory category = categories.get(selectedCategory);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id_user", String.valueOf(sp.getInt("id", -1)));
        params.put("salt", sp.getString("salt", ""));
        params.put("language", AppUtilites.getLanguageInUse(getApplicationContext()));
        int appVersion = -1;
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        params.put("app_version", String.valueOf(appVersion));
        params.put("category_id", String.valueOf(category.getId()));
        params.put("subcategory_id", selectedSubcategory == -1 ? "" : String.valueOf(category.getSubcategories().get(selectedSubcategory).getId()));
        params.put("address", address);
        params.put("lat", String.valueOf(location.getLatitude()));
        params.put("lon", String.valueOf(location.getLongitude()));
        params.put("user_message", comments.getText().toString());

        TypedFile image = null;
        if (DataStorage.getInstance().getFotoOriginal() != null) {
            image = new TypedFile("image/jpeg", new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "incidence.jpg"));
            params.put("hay_foto", "true");
        } else {
            params.put("hay_foto", "false");
        }

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(AppUtilites.getPath()).setClient(new OkClient())
                .setConverter(new StringConverter())
                .setLogLevel(RestAdapter.LogLevel.FULL).build();

        IIncidences incidencesInterface = restAdapter.create(IIncidences.class);
        incidencesInterface.sendIncidenceToWebservice(params, image, new Callback<String>() {
            @Override
            public void success(String s, Response response) {
                try {
                    if (new JSONObject(s).optInt("status") == 200) {
                        showMessage(getString(R.string.incidence_sent), true);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showMessage(getString(R.string.incidence_send_error), false);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d("DEBUG", "Error! " + error.toString());
                showMessage(getString(R.string.incidence_send_error), false);
            }
        });
    }

    /** A message with an OK button; once the incidence is sent, OK opens the sent incidences. */
    private void showMessage(String message, final boolean sent) {
        buttonSend.setEnabled(true);
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (sent) {
                            startActivity(new Intent(getApplicationContext(), SentIncidencesActivity.class));
                            finish();
                        }
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onIncidenceReceivedActions(Bundle extras) {
    }

    @Override
    protected void onNotificationReceivedActions(Bundle extras) {
    }

    @Override
    protected void onEdictNotificationReceivedActions(Bundle extras) {
    }
}
